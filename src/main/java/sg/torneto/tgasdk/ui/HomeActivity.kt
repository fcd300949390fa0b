/*
 * Hosts the game-center screen. open serialises SdkInfo and the theme into JSON extras, and
 * onInitView parses them back. It then styles the status bar, fills a one-page ViewPager with the
 * game-center URL and optionally opens a secondary web page shortly after. The activity closes
 * itself whenever the SDK reports it is not initialised, both at start and on every resume. Theme
 * changes from the SDK recolour the views and reload each WebGameFragment, while network changes
 * and back presses are passed to the hosted fragments.
 */
package sg.torneto.tgasdk.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.alibaba.fastjson.JSON
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import sg.torneto.common.data.SdkConfig
import sg.torneto.common.data.SdkWebPageInfo
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.bean.SdkInfo
import sg.torneto.common.ui.base.NullVM
import sg.torneto.common.ui.base.SdkBaseActivity
import sg.torneto.common.ui.base.SdkBaseFragment
import sg.torneto.common.util.AppUtils
import sg.torneto.common.util.SdkUtils
import sg.torneto.common.util.ViewPagerHelper
import sg.torneto.common.web.view.WebViewWrapper
import sg.torneto.tgasdk.R
import sg.torneto.tgasdk.TgaSdk
import sg.torneto.tgasdk.databinding.ActivityHomeBinding
import sg.torneto.tgasdk.ui.adpter.HomeFragmentAdapter
import sg.torneto.tgasdk.ui.adpter.TabAdapter
import sg.torneto.tgasdk.ui.fragment.WebGameFragment

class HomeActivity : SdkBaseActivity<ActivityHomeBinding, NullVM>() {

    private var tabAdapter: TabAdapter? = null
    private var fragmentAdapter: HomeFragmentAdapter? = null

    private var sdkInfo: SdkInfo? = null
    /**
     * Set from the intent in onInitView and replaced in changeTheme. Later code relies on it being
     * non-null after the early guards.
     */
    private var curTheme: SdkInfo.Theme? = null

    /**
     * 移除当前不支持的菜单类型
     */
    private fun checkLibs(list: MutableList<SdkInfo.Menu>) {
        // Walks backward so removeAt does not shift indices still to visit. "h5" is always kept,
        // and "im" only when SdkConfig.IS_HAS_IM. Everything else falls through to removal, so
        // [h5, im, x] with IM off becomes [h5].
        for (i in (list.size - 1) downTo 0) {
            val menuType = list[i].type
            when (menuType) {
                "h5" -> {
                    continue
                }

                "im" -> {
                    if (SdkConfig.IS_HAS_IM) {
                        continue
                    }
                }
            }
            list.removeAt(i)
        }
    }

    /**
     * Returns early unless info, theme and binding all exist. homeUrl only feeds the URL
     * parameters that decide status-bar visibility. The pager always gets a single "h5" menu with
     * the game-center URL, or an empty string when that is missing.
     */
    private fun createUI(homeUrl: String?) {
        if (sdkInfo == null || curTheme == null || view == null) return
        val statusBarColor = curTheme!!.statusBarColor
        val statusTitleColor = curTheme!!.statusTitleColor
        val homeUrl1 = homeUrl ?: ""
        val urlParam = SdkUtils.getUrlParams(homeUrl1, false, true)
        setStatusBar(urlParam.isShowStatusBar, view!!.vStatusBar, statusBarColor)
        // Light status-bar mode applies only when statusTitleColor equals "light" ignoring case. A
        // null value gives false.
        AppUtils.setStatusBarMode("light" == statusTitleColor?.lowercase(), this)
        if (!TextUtils.isEmpty(curTheme!!.primaryColor)) {
            // LOADING_COLOR is static, so this affects every wrapper. An unparsable colour throws,
            // and onInitView's catch then finishes the activity.
            WebViewWrapper.LOADING_COLOR = Color.parseColor(curTheme!!.primaryColor)
        }
        var url = sdkInfo?.gameCenter?.url
        if (url == null) url = ""
        setupVP(arrayOf<SdkInfo.Menu>(SdkInfo.Menu("h5", url)))
    }


    private fun setupTab(list: List<SdkInfo.Menu>) {
        // The indicator is only built and shown for more than one menu entry.
        if (list.size > 1) {
            view!!.indicator.visibility = View.VISIBLE
            view!!.indicator.setBackgroundColor(Color.parseColor(curTheme!!.primaryColor))
            val commonNavigator = CommonNavigator(this)
            tabAdapter = TabAdapter(list, view!!.vp, curTheme!!)
            commonNavigator.adapter = tabAdapter
            commonNavigator.isAdjustMode = true
            view!!.indicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(view!!.indicator, view!!.vp)
        }
    }

    private fun setupVP(list: Array<SdkInfo.Menu>) {
        fragmentAdapter = HomeFragmentAdapter(this, list)
        view?.vp?.offscreenPageLimit = 1
        view?.vp?.adapter = fragmentAdapter
    }

    public override fun onResume() {
        super.onResume()
        // Covers returning to this screen after the SDK was torn down while it was in the
        // background.
        if (!TgaSdk.inst().isInited) {
            SdkLogUtils.i("Because the SDK has not been initialized, the home will be closed")
            finish()
        }
    }

    override fun onInitView(data: Intent?) {
        // Closes before any parsing when the SDK is uninitialised or there is no intent.
        if (!TgaSdk.inst().isInited || data == null) {
            finish()
            return
        }
        SdkLogUtils.i("home open3")
        val homeInfo = data.getStringExtra(P_HOME_INFO)
        val theme = data.getStringExtra(P_THEME)
        val secUrl = data.getStringExtra(P_SEC_URL)
        val secTitle = data.getStringExtra(P_SEC_TITLE)
        try {

            // 设置网络状态监听
            this.setupCheckNetwork()

            // Disables swiping, so the user cannot change pages by dragging.
            view?.vp?.isUserInputEnabled = false

            if (!TextUtils.isEmpty(theme)) {
                curTheme = JSON.parseObject(theme, SdkInfo.Theme::class.java)
            }

            if (!TextUtils.isEmpty(homeInfo)) {
                sdkInfo = JSON.parseObject(homeInfo, SdkInfo::class.java)
                // The theme must be parsed first, because createUI returns early while curTheme is
                // null.
                createUI(sdkInfo?.gameCenter?.url ?: "")
                // With a secUrl but no theme extra, curTheme!! throws here. Any such failure, a
                // bad JSON string or a bad colour all reach the catch, which finishes the
                // activity.
                if (!TextUtils.isEmpty(secUrl)) {
                    val info = SdkWebPageInfo(
                        secUrl,
                        curTheme!!.primaryColor,
                        curTheme!!.statusBarColor,
                        secTitle,
                        curTheme!!.textColor,
                        curTheme!!.primaryColor
                    )
                    info.title = if (TextUtils.isEmpty(secTitle)) "" else secTitle
                    // Posts through the pager's handler 200 ms later. If the pager is null,
                    // nothing is opened.
                    view?.vp?.postDelayed({
                        WebGameActivity.open(this@HomeActivity, info)
                    }, 200)

                }
            }
        } catch (e: Throwable) {
            SdkLogUtils.e(e.message)
            finish()
        }
    }

    override fun onInitData(data: Intent?) {

    }


    override fun onActivityNetworkChange(isHasNetwork: Boolean) {
        try {
            val flist = supportFragmentManager.fragments
            if (flist.size == 0) {
                return
            }
            val size = flist.size
            for (i in 0 until size) {
                val f = flist[i]
                // Only SdkBaseFragment instances receive the change, and other fragments are
                // skipped.
                if (f is SdkBaseFragment<*, *>) {
                    f.onNetworkChange(isHasNetwork)
                }
            }
        } catch (e: Throwable) {
            SdkLogUtils.e(e)
        }
    }

    override fun backKeyCode(): Boolean {
        try {
            val p = view?.vp
            if (p != null) {
                val position = p.currentItem
                // Treats the fragment list index as the pager position. An out-of-range index
                // throws, is logged and falls back to super. The result is the negation of
                // canBack, so a fragment that can go back yields false.
                val f = supportFragmentManager.fragments[position]
                if (f is SdkBaseFragment<*, *>) {
                    return !f.canBack()
                }
            }
        } catch (e: Throwable) {
            SdkLogUtils.e(e)
        }
        return super.backKeyCode()
    }

    override fun changeTheme() {
        //更换主题
        curTheme = TgaSdk.inst().sdk.curTheme
        // The theme comes from the SDK. When it is missing or the view is gone, nothing is
        // recoloured.
        if (curTheme == null || view == null) return
        try {
            //修改statusBarColor
            if (!TextUtils.isEmpty(curTheme!!.statusBarColor)) {
                view!!.vStatusBar.setBackgroundColor(Color.parseColor(curTheme!!.statusBarColor))
            }
            AppUtils.setStatusBarMode("light" == curTheme!!.statusTitleColor?.lowercase(), this)

            //修改标题颜色
            if (!TextUtils.isEmpty(curTheme!!.textColor)) {
                view!!.tvTitle.setTextColor(Color.parseColor(curTheme!!.textColor))
            }
            //修改标题背景
            if (!TextUtils.isEmpty(curTheme!!.primaryColor)) {
                view!!.rlTitle.setBackgroundColor(Color.parseColor(curTheme!!.primaryColor))
            }

            //首页loading颜色
            if (!TextUtils.isEmpty(curTheme!!.primaryColor)) {
                WebViewWrapper.LOADING_COLOR = Color.parseColor(curTheme!!.primaryColor)
            }

            //修改标题栏上的图标颜色
            if (view!!.ivReturn.visibility == View.VISIBLE) {
                val vectorDrawableCompat = VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_back,
                    null
                )
                vectorDrawableCompat!!.setTint(Color.parseColor(curTheme!!.textColor))
                view!!.ivReturn.setImageDrawable(vectorDrawableCompat)
            }

            //修改tab颜色
            view!!.indicator.run {
                setBackgroundColor(Color.parseColor(curTheme!!.primaryColor))
                // The tab adapter is only retinted when more than one tab exists.
                if (tabAdapter != null && tabAdapter!!.count > 1) {
                    tabAdapter!!.setTheme(curTheme!!)
                    tabAdapter!!.notifyDataSetChanged()
                }
            }
            // Each WebGameFragment is reloaded after recolouring.
            val flist = supportFragmentManager.fragments

            if (flist.size > 0) {
                for (f in flist) {
                    if (f is WebGameFragment) {
                        f.reload()
                    }
                }
            }
        } catch (e: Throwable) {
            SdkLogUtils.e(e)
        }
    }

    override fun onDestroy() {
        // The SDK is told the game center closed before the superclass teardown runs.
        TgaSdk.inst().sdk.gameCenterClose()
        super.onDestroy()

    }

    companion object {

        /**
         * Extra keys shared by open, which writes them, and onInitView, which reads them.
         */
        private const val P_HOME_INFO = "homeInfo"
        private const val P_THEME = "theme"
        private const val P_SEC_URL = "secUrl"
        private const val P_SEC_TITLE = "secTitle"


        /**
         * 打开首页
         */
        @JvmStatic
        fun open(context: Context?, sdkInfo: SdkInfo?, theme: SdkInfo.Theme?, secUrl: String?, secTitle: String?) {
            SdkLogUtils.i("home open1")
            // Does nothing without a context, info or theme. The title and URL extras are added
            // only when non-empty, so onInitView reads null for them otherwise.
            if (context == null || sdkInfo == null || theme == null) {
                return
            }
            SdkLogUtils.i("home open2")
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(P_HOME_INFO, JSON.toJSONString(sdkInfo))
            intent.putExtra(P_THEME, JSON.toJSONString(theme))
            if (!TextUtils.isEmpty(secTitle)) {
                intent.putExtra(P_SEC_TITLE, secTitle)
            }
            if (!TextUtils.isEmpty(secUrl)) {
                intent.putExtra(P_SEC_URL, secUrl)
            }
            context.startActivity(intent)
        }
    }
}
