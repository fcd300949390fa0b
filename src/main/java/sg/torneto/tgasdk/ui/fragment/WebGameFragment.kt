/*
 * Shows a game URL in the SDK's web view and surrounds it with plugins, Google H5 ads, a banner
 * slot and a floating shortcut menu. initView reads the URL argument, configures the wrapper,
 * registers plugins, tries to install the ads client by reflection, loads the page, then builds
 * the menu from the SDK's menu config. Fragment lifecycle callbacks reach the plugins as numbered
 * events. The IM badge shares state between the event subscription, the persisted "im_red_dot_msg"
 * flag, onResume and the click handler, through imMenuIndex and menuInfoMap.
 */
package sg.torneto.tgasdk.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import java.lang.ref.WeakReference

import sg.torneto.common.callback.WebGameFragmentListener
import sg.torneto.common.data.BaseObject
import sg.torneto.common.data.SdkGlobalData
import sg.torneto.common.event.EventCenter
import sg.torneto.common.event.EventListener
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.bean.SdkInfo
import sg.torneto.common.ui.base.NullVM
import sg.torneto.common.ui.base.SdkBaseFragment
import sg.torneto.common.ui.widget.floatmenu.FloatActionMenu
import sg.torneto.common.util.ActivityManager
import sg.torneto.common.util.LoadLibUtil
import sg.torneto.common.util.SdkUtils
import sg.torneto.common.util.XDataStore
import sg.torneto.common.web.view.IWebShell
import sg.torneto.common.web.view.SdkWebView
import sg.torneto.common.web.view.WebViewWrapper
import sg.torneto.tgasdk.R
import sg.torneto.tgasdk.TgaSdk
import sg.torneto.tgasdk.bean.ActivityCloseWebParam
import sg.torneto.tgasdk.databinding.FragmentWebviewGameBinding
import sg.torneto.tgasdk.impl.WebLoadHelper
import sg.torneto.tgasdk.web.plugins.WebSharePlugin
import sg.torneto.tgasdk.web.plugins.WebSystemPlugin
import sg.torneto.tgasdk.web.plugins.WebUserPlugin

class WebGameFragment : SdkBaseFragment<FragmentWebviewGameBinding, NullVM>(),
    IWebShell, WebViewWrapper.WebCallback, EventListener {
    /**
     * Set by initView, to "" when the argument is missing; openWindow does nothing while it is
     * still null.
     */
    private var url: String? = null
    /**
     * Kept so that a setErrHandling call made before the view exists is applied again in initView.
     */
    private var isErrorHandling = false
    /**
     * Weak, so holding this fragment does not keep the listener alive; once it is collected,
     * titles are dropped.
     */
    private var wrListener: WeakReference<WebGameFragmentListener>? = null
    private var maxAdView: View? = null
    /**
     * Float menu position of the IM item, or -1 when the config has no menu with icon "3"; badge
     * updates are skipped while it is -1.
     */
    private var imMenuIndex: Int = -1
    /**
     * Backend icon codes mapped to drawables; a menu whose code is not a key here gets no button
     * at all.
     */
    private val menuIconMap = mapOf(
        "0" to R.mipmap.fm_active,
        "1" to R.mipmap.fm_game,
        "2" to R.mipmap.fm_gift,
        "3" to R.mipmap.fm_im,
        "4" to R.mipmap.fm_shop,
    )
    /**
     * Menu config keyed by float menu position, which is what handleFloatMenuClick receives as its
     * index.
     */
    private val menuInfoMap = SparseArray<SdkInfo.Menu>()


    override fun initVM() {}

    override fun initClick() {}

    override fun initData() {}

    /**
     * The order matters: plugins are registered and the web client is installed before loadUrl,
     * and the menu is built after the web setup.
     */
    override fun initView() {
        //初始化WebView
        val url = (arguments?.getString(P_URL) ?: "").also { this.url = it }
        view?.run {
            webView.run {
                initWeb(this@WebGameFragment)
                setWebCallback(this@WebGameFragment)
                loadPlugins(this)
                setErrHandling(isErrorHandling)
                //WebView广告加载
                loadGoogleAds(this.webView, this.webView.context)
                loadUrl(url)
            }
        }
        loadFloatMenu()
    }

    /**
     * Subscribes to IM events first, so the subscription exists even when the config has no menus
     * and the method returns early.
     */
    private fun loadFloatMenu() {
        //定阅im更新事件
        EventCenter.inst().addEventLister("im_red_dot_msg", this)
        val sdk: SdkInfo? = SdkGlobalData.getTgaSdk()?.sdkInfo
        // With no SDK info or a null menu list the menu visibility is left untouched.
        val menus: List<SdkInfo.Menu?> = sdk?.menu ?: return
        if (menus.size == 0) {
            view?.floatMenu?.isVisible = false
        } else {
            view?.floatMenu?.isVisible = true
            val iconList: ArrayList<Int?> = arrayListOf()
            // With more than one menu, the menu and close toggle icons lead the list and stored
            // keys shift by one. For icons "1","3" the icon list is [menu, close, game, im], the
            // keys are 1 and 2, and imMenuIndex is 2.
            val hasItem = menus.size > 1
            if (hasItem) {
                iconList.add(R.mipmap.fm_menu)
                iconList.add(R.mipmap.fm_close)
            }
            var idx = 0
            menus.forEach {
                // A null menu or null icon counts as code "0"; an unknown code is skipped without
                // advancing idx, so the keys stay contiguous.
                menuIconMap[it?.icon ?: "0"]?.let { icon ->
                    iconList.add(icon)
                    if (it?.icon ?: "0" == "3") {
                        //im
                        imMenuIndex = idx + if(hasItem) 1 else 0
                    }
                    menuInfoMap.put(idx+ if (hasItem) 1 else 0, it)
                    idx++
                }
            }
            view?.floatMenu?.apply {
                setMenuDrawable(iconList)
                setItemClick { i -> handleFloatMenuClick(this, this@WebGameFragment, i) }
            }
        }
    }

    /**
     * Uses reflection so the ads library stays optional. It returns true when the H5 ads client
     * wraps the web view. Any Throwable, such as a missing class, falls back to the plain SDK
     * client and returns false.
     */
    private fun loadGoogleAds(webView: SdkWebView, context: Context): Boolean {
        try {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            //Sdk初始化ads
            if (!isInitGoogleAds) {
                val mobileAdsClazz = Class.forName("com.google.android.gms.ads.MobileAds")
                val initMobileAdMethod =
                    mobileAdsClazz.getMethod("initialize", Context::class.java)
                initMobileAdMethod.invoke(null, context)
                isInitGoogleAds = true
            }
            //webView广告加载代码
            val registerWebViewMethod = Class.forName("com.google.android.gms.ads.MobileAds")
                .getMethod("registerWebView", WebView::class.java)
            registerWebViewMethod.invoke(null, webView)
            // The SDK's own client becomes the delegate, so its callbacks still run behind the ads
            // client.
            val mwebClient = SdkWebView.WebViewClientEx(webView)
            val h5AdsWebViewHelper =
                Class.forName("com.google.android.gms.ads.h5.H5AdsWebViewClient")
            val ins =
                h5AdsWebViewHelper.getConstructor(Context::class.java, WebView::class.java)
                    .newInstance(context, webView)
            Class.forName("com.google.android.gms.ads.h5.H5AdsWebViewClient")
                .getMethod("setDelegateWebViewClient", WebViewClient::class.java)
                .invoke(ins, mwebClient)
            webView.webViewClient = ins as WebViewClient
            return true
        } catch (e: Throwable) {
            // Reassigned here because a failure part way through may leave no suitable client
            // installed.
            webView.webViewClient = SdkWebView.WebViewClientEx(webView)
            SdkLogUtils.e(e)
        }
        return false
    }

    /**
     * Broadcasts the state to EventCenter listeners, but reloads the page only when the network
     * comes back.
     */
    override fun onNetworkChange(isHasNetwork: Boolean) {
        EventCenter.inst().postEvent("network", isHasNetwork)
        if (isHasNetwork) view?.run { webView.networkChangeReload() }
    }

    /**加载插件*/
    private fun loadPlugins(web: WebViewWrapper) {
        //预置sdk支持插件
        web.addWebPlugins(WebSystemPlugin())//系统功能插件
        web.addWebPlugins(WebUserPlugin())//用户功能插件
        web.addWebPlugins(WebSharePlugin())//分享功能插件

        //可选功能，尝试加载支持插件
        val applovinPlugin = LoadLibUtil.loadApplovinPlugin()
        applovinPlugin?.apply { web.addWebPlugins(this) }

        //预加载语音插件，根据后台配置决定是否自动初始化
        val talkEnabled = TgaSdk.inst().sdk.sdkInfo?.feature?.talk?.enabled ?: false
        val voicePlugin = LoadLibUtil.loadVoicePlugin(talkEnabled)
        voicePlugin?.apply { web.addWebPlugins(this) }

        //预加载IM模块
        val imPlugin = LoadLibUtil.loadIMPlugin()
        imPlugin?.apply { web.addWebPlugins(this) }

        //加载google play支付模块
        val googlePayPlugin = LoadLibUtil.loadGooglePayPlugin()
        googlePayPlugin?.apply { web.addWebPlugins(this) }

        //加载bip支付模块
        val bipPayPlugin = LoadLibUtil.loadBipPayPlugin()
        bipPayPlugin?.apply { web.addWebPlugins(this) }

        //触发插件OnCreate事件
        web.activeWebPluginEvent(0, null)
    }

    override fun getActivityClass(): Class<*> {
        // requireActivity throws when the fragment is not attached.
        return requireActivity().javaClass
    }

    override fun getView(resId: Int): View? {
        // Searches only inside the bound layout's root; it returns null once the view is gone.
        return view?.root?.findViewById<View>(resId)
    }

    override fun closeWindow(closeLevel: Int, bReloadWebWhenClose: Boolean, execJs: String) {
        // The reload flag and JS are bundled and handed to ActivityManager, which pops closeLevel
        // screens.
        val param: BaseObject = ActivityCloseWebParam(bReloadWebWhenClose, execJs)
        ActivityManager.inst().popNum(closeLevel, param.toBundle())
    }

    override fun openWindow(cls: Class<*>?, param: Bundle) {
        val activity: Activity? = getActivity()
        // Ignored silently when the class is null, the URL was never set, or the fragment is
        // detached.
        if (cls != null && url != null && activity != null) {
            val intent = Intent(activity, cls)
            intent.putExtras(param)
            activity.startActivity(intent)
        }
    }

    override fun onBannerCreateView(adView: View?) {
        view?.flAdView?.run {
            // Clearing first keeps at most one ad view in the container; a null adView just
            // empties it and leaves maxAdView at its old value.
            removeAllViews()
            if (adView == null) return
            maxAdView = adView
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            addView(maxAdView, params)
        }
    }

    /**
     * All BELOW and ALIGN_PARENT_BOTTOM rules are cleared first, so repeated calls with other
     * positions do not pile up. Non-floating layout example: a root of 1920 and an ad height of
     * 150 give the web view 1770, placed below the ad when it is on top and above it otherwise.
     */
    override fun onBannerDisplay(isTop: Boolean, isFloat: Boolean, isShow: Boolean) {
        if (isShow) {
            val webParams = view?.webView?.layoutParams as RelativeLayout.LayoutParams
            val adParams = view?.flAdView?.layoutParams as RelativeLayout.LayoutParams
            webParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            adParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            adParams.removeRule(RelativeLayout.BELOW)
            webParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            webParams.removeRule(RelativeLayout.BELOW)
            if (isFloat) {
                //悬浮：广告覆盖在WebView上
                if (isTop) {
                    adParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                } else {
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
            } else {
                //非悬浮：WebView让出广告高度
                webParams.height = (view?.root?.height ?: 0) - adParams.height
                if (isTop) {
                    webParams.addRule(RelativeLayout.BELOW, view?.flAdView?.id ?: 0)
                    adParams.removeRule(RelativeLayout.BELOW)
                } else {
                    adParams.addRule(RelativeLayout.BELOW, view?.webView?.id ?: 0)
                    webParams.removeRule(RelativeLayout.BELOW)
                }
            }
            view?.flAdView?.visibility = View.VISIBLE
            view?.webView?.layoutParams = webParams
            view?.flAdView?.layoutParams = adParams
        } else {
            // Hiding restores the full-height web view but leaves the old rules on it.
            val webParams = view?.webView?.layoutParams
            webParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.webView?.layoutParams = webParams
            view?.flAdView?.visibility = View.GONE
        }
    }

    override fun onCommand(cmd: String?, data: Any?, param: Any?) {
        // A value of 1 shows the menu and any other Int hides it; other commands and data types
        // are ignored.
        if ("showFloatMenu" == cmd && data is Int) {
            view?.floatMenu?.isVisible = data == 1
        }
    }

    fun setErrHandling(isHandling: Boolean) {
        // Applies the flag to the live web view if there is one and always stores it for initView.
        view?.run { webView.setErrHandling(isHandling) }
        isErrorHandling = isHandling
    }

    fun setListener(listener: WebGameFragmentListener?) {
        // A null listener is ignored, so the previous one stays in place.
        if (listener != null) wrListener = WeakReference<WebGameFragmentListener>(listener)
    }

    override fun setTitle(title: String) {
        wrListener?.get()?.setTitle(title)
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view?.run { webView.onActivityResult(requestCode, resultCode, data) }
    }

    fun reload() { view?.run { webView.reload() } }

    override fun canBack(): Boolean {
        view?.run {
            if (webView.webView?.canGoBack() == true) {
                webView.webView.goBack()
                return true
            }
        }
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        // Forwarded only when WebLoadHelper has a web event registered and its reference still
        // returns an object.
        WebLoadHelper.getWebEvent()?.get()?.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        WebLoadHelper.getWebEvent()?.get()?.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Event 5 on resume, 4 on pause, 6 on stop and 1 on view destruction, with 0 at creation.
        view?.run { webView.activeWebPluginEvent(5, null) }
        if (imMenuIndex != -1) {
            view?.floatMenu?.apply {
                // The badge becomes -1 while the persisted IM flag is true and 0 otherwise, so
                // messages that arrived while paused stay visible.
                setBadgeCount(
                    imMenuIndex,
                    if (XDataStore.inst().getBoolean("im_red_dot_msg", false)) -1 else 0
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view?.run { webView.activeWebPluginEvent(4, null) }
    }

    override fun onStop() {
        super.onStop()
        view?.run { webView.activeWebPluginEvent(6, null) }
    }

    /**
     * Plugins get event 1 before the web view is detached and destroyed; super runs last so the
     * binding is still reachable.
     */
    override fun onDestroyView() {
        view?.run {
            webView.run {
                activeWebPluginEvent(1, null)
                ((parent) as? ViewGroup?)?.removeView(this)
                removeAllViews()
                destroy()
            }
            flAdView.removeAllViews()
        }
        super.onDestroyView()
    }

    companion object {
        private const val P_URL = "url"
        private var isInitGoogleAds = false

        /**
         * @param url 直接打开url
         */
        @JvmStatic
        fun newInstance(url: String?): WebGameFragment {
            return WebGameFragment().also { it.arguments = bundleOf(P_URL to SdkUtils.safeStr(url)) }
        }

        /** The floating menu's item click (FloatActionMenu.OnItemClick). */
        @JvmStatic
        fun h(menu: FloatActionMenu, fragment: WebGameFragment, i: Int) = handleFloatMenuClick(menu, fragment, i)

        /**
         * The badge at the clicked position is cleared first. A position with no stored menu, such
         * as index 0 when the toggles are shown, does nothing more. "h5" opens the menu URL, "im"
         * clears the persisted flag and opens IM in the theme color, and other types do nothing.
         */
        private fun handleFloatMenuClick(menu: FloatActionMenu, fragment: WebGameFragment, i: Int) {
            menu.setBadgeCount(i, 0)
            val menuInfo = fragment.menuInfoMap[i]
            menuInfo?.also {
                if ("h5" == it.type) {
                    TgaSdk.inst().openWebPage(fragment.context, it.url, 0)
                } else if ("im" == it.type) {
                    XDataStore.inst()
                        .saveBoolean("im_red_dot_msg", false)
                    LoadLibUtil.openIMMainActivity(
                        fragment.context,
                        true,
                        TgaSdk.inst().sdk.curTheme.primaryColor
                    )
                }
            }
        }
    }

    /**
     * The flag is persisted only when an IM item exists, so without one the event leaves no trace
     * for onResume.
     */
    override fun onEvent(type: String?, param: Any?) {
       if ("im_red_dot_msg" == type){
           if (imMenuIndex != -1) {
               XDataStore.inst()
                   .saveBoolean("im_red_dot_msg", true)
               view?.floatMenu?.setBadgeCount(imMenuIndex, -1)
           }
       }
    }
}
