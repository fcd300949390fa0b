/*
 * Builds the tab strip for a CommonNavigator from a list of SdkInfo.Menu entries, with one title
 * per entry and a line indicator tinted with the theme's primary colour. Tapping a title moves the
 * ViewPager2 to that index through a weak reference, so the adapter holds no strong reference to
 * the pager.
 */
package sg.torneto.tgasdk.ui.adpter

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import sg.torneto.common.network.api.bean.SdkInfo
import sg.torneto.tgasdk.TgaSdk

class TabAdapter(private val list: List<SdkInfo.Menu>, vp: ViewPager2, private var curTheme: SdkInfo.Theme) :
    CommonNavigatorAdapter() {
    private val wrVP: WeakReference<ViewPager2> = WeakReference(vp)

    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.parseColor(curTheme.primaryColor))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = ColorTransitionPagerTitleView(context)
        // Uses the title whose lang matches the SDK's current language, else the first title; a
        // null or empty title list leaves the text null.
        view.text = list[index].title?.let { t -> (t.find { it.lang == TgaSdk.inst().sdk.lang } ?: t.firstOrNull())?.values }
        view.setNormalColor(Color.parseColor(curTheme.textColor))
        // Normal and selected colours are both textColor, so a tab's colour does not change when
        // it is selected.
        view.setSelectedColor(Color.parseColor(curTheme.textColor))
        view.setOnClickListener {
            wrVP.get()?.currentItem = index
        }
        return view
    }

    /**
     * Only replaces the stored theme, so views and indicators already built keep their old colours
     * until the navigator requests new ones.
     */
    fun setTheme(theme: SdkInfo.Theme) {
        curTheme = theme
    }

}
