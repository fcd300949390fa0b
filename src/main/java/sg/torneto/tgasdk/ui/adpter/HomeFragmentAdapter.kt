/*
 * Supplies the pages of a ViewPager2 from a copy of an array of SdkInfo.Menu entries, choosing
 * each page by the entry's type. An "h5" entry gets a WebGameFragment for its url, and an "im"
 * entry gets a fragment created by class name with the entry's keys as arguments. Any other type,
 * an out-of-range position or a failure while building falls back to an empty Fragment, so
 * createFragment always returns a page.
 */
package sg.torneto.tgasdk.ui.adpter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.bean.SdkInfo
import sg.torneto.common.util.SdkUtils
import sg.torneto.tgasdk.ui.fragment.WebGameFragment

class HomeFragmentAdapter(fragmentActivity: FragmentActivity, list: Array<SdkInfo.Menu>?) :
    FragmentStateAdapter(fragmentActivity) {


    private val modelList: MutableList<SdkInfo.Menu> = mutableListOf()

    init {
        // A null array leaves the list empty, so getItemCount returns 0 and no page is ever
        // requested.
        if (list != null) modelList.addAll(list)
    }

    private fun getIMFragment(content: SdkInfo.Menu): Fragment? {
        val bundle = Bundle()
        bundle.putString("key", "")
        bundle.putString("secret", "")


        try {
            // The IM module is optional, so it is loaded reflectively
            val fragment = Class.forName("sg.torneto.im.ui.IMHomeFragment").newInstance() as Fragment


            // The keys are written only after the class has been found and instantiated, and each
            // passes through safeStr first.
            bundle.putString("key", SdkUtils.safeStr(content.yimAppKey))
            bundle.putString("secret", SdkUtils.safeStr(content.yimSecretKey))
            fragment.arguments = bundle
            return fragment

        } catch (e: Throwable) {
            SdkLogUtils.e(e)
        }
        // Reached when the class is absent or cannot be instantiated or cast, and createFragment
        // then substitutes an empty Fragment.
        return null
    }

    private fun getWebFragment(url: String): Fragment {
        return WebGameFragment.newInstance(url)
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        try {
            if (position < modelList.size) {
                val menu = modelList[position]
                if (menu.type == "h5") {
                    fragment = getWebFragment(menu.url)
                    if (fragment is WebGameFragment) fragment.setErrHandling(true)
                } else if (menu.type == "im") {
                    fragment = getIMFragment(menu)
                }
            }
        } catch (e: Throwable) {
            SdkLogUtils.e(e)
        }
        return fragment ?: Fragment()
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
