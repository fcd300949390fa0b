/*
 * Shows a web game page by hosting a WebGameFragment in a themed activity with an optional status
 * bar and title bar. open stores an SdkWebPageInfo as JSON in the intent, and onInitView parses
 * it, fills any empty colors from the SDK's current theme, adds the fragment to flContent, and
 * styles the bars. The back key, network changes, activity results and reload requests all go to
 * the fragment held in the fragment field. finish only runs when backKeyCode returns true or
 * isDirectFinish is set.
 */
package sg.torneto.tgasdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.listener.WebGameLongClickListener
import com.alibaba.fastjson.JSON
import sg.torneto.common.bean.UrlParam
import sg.torneto.common.callback.WebGameFragmentListener
import sg.torneto.common.data.BaseObject
import sg.torneto.common.data.SdkWebPageInfo
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.bean.SdkInfo
import sg.torneto.common.ui.base.NullVM
import sg.torneto.common.ui.base.SdkBaseActivity
import sg.torneto.common.util.AppUtils
import sg.torneto.common.util.SdkUtils
import sg.torneto.common.web.view.WebViewWrapper
import sg.torneto.tgasdk.R
import sg.torneto.tgasdk.TgaSdk
import sg.torneto.tgasdk.bean.ActivityCloseWebParam
import sg.torneto.tgasdk.databinding.ActivityWebGameBinding
import sg.torneto.tgasdk.ui.fragment.WebGameFragment

class WebGameActivity : SdkBaseActivity<ActivityWebGameBinding, NullVM>(), WebGameFragmentListener {
    companion object {
        const val PAGE_INFO = "pageInfo"

        @JvmStatic
        @JvmOverloads
        fun open(context: Context?, info: SdkWebPageInfo?, reqCode: Int = -1) {
            // Off the main thread, open only logs an error and returns, so no activity is started.
            val isMt = AppUtils.isMainThread()
            SdkLogUtils.i(String.format("WebGameActivity.open: isMt = %d", if (isMt) 1 else 0))
            if (!isMt) {
                SdkLogUtils.e("Please call in the ui thread")
                return
            }
            if (context == null || info == null) {
                return
            }
            val intent = Intent(context, WebGameActivity::class.java)
            intent.putExtra(PAGE_INFO, JSON.toJSONString(info))
            // A reqCode of -1 means no result is wanted, and startActivityForResult needs an
            // Activity. So a non-Activity context, or a reqCode of -1, falls back to a plain
            // startActivity.
            if (context is Activity && reqCode != -1) {
                context.startActivityForResult(intent, reqCode)
            } else {
                context.startActivity(intent)
            }
        }

        /** The title bar's back button: closes the page. */
        @JvmStatic
        fun onReturnClicked(activity: WebGameActivity, v: View?) {
            activity.finish()
        }

        /** Long press on the title bar: in debuggable builds, turns on WebView remote debugging. */
        @JvmStatic
        fun enableDebugOnLongClick(view: View): Boolean {
            // Remote debugging is turned on only when the app's ApplicationInfo has
            // FLAG_DEBUGGABLE. The method returns true either way, so the long press always counts
            // as handled.
            if ((view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            return true
        }
    }

    /**
     * This stays null until onInitView creates the fragment, and every method that forwards to it
     * checks for null first.
     */
    private var fragment: WebGameFragment? = null
    override fun backKeyCode(): Boolean {
        if (fragment != null) {
            // The result is the negation of canBack. While the web page still has history to go
            // back through, this returns false. Without a fragment, the base class decides.
            return !fragment!!.canBack()
        }
        return super.backKeyCode()
    }

    override fun changeTheme() {
        try {
            val theme: SdkInfo.Theme? = TgaSdk.inst().sdk.curTheme
            if (theme != null) {
                // The theme's primary color also becomes WebViewWrapper's static LOADING_COLOR,
                // which is shared by all its users.
                WebViewWrapper.LOADING_COLOR = Color.parseColor(theme.primaryColor)
                view?.vStatusBar?.setBackgroundColor(Color.parseColor(theme.primaryColor))
            }
            // The title bar is recolored only while it is visible. Any exception here, such as a
            // color string that will not parse, is caught and logged below.
            view?.takeIf { it.rlTitle?.visibility == View.VISIBLE }?.apply {
                tvTitle.setTextColor(Color.parseColor(theme!!.textColor))
                rlTitle.setBackgroundColor(Color.parseColor(theme.primaryColor))
                val drawable = VectorDrawableCompat.create(resources, R.drawable.ic_back, null)
                drawable!!.setTint(Color.parseColor(theme.textColor))
                ivReturn.setImageDrawable(drawable)
            }
            // After restyling, the page is reloaded when a fragment exists.
            fragment?.reload()
        } catch (t: Throwable) {
            SdkLogUtils.e(t)
        }
    }

    override fun finish() {
        // While the fragment can still go back and isDirectFinish is false, this method does
        // nothing. Otherwise it clears flContent and the decor view before finishing.
        if (backKeyCode() || isDirectFinish) {
            view?.flContent?.removeAllViews()
            (window.decorView as? ViewGroup)?.removeAllViews()
            super.finish()
        }
    }

    override fun onActivityNetworkChange(isHasNetwork: Boolean) {
        if (fragment != null) {
            fragment!!.onNetworkChange(isHasNetwork)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (fragment != null) {
            fragment!!.onFragmentResult(requestCode, resultCode, data)
        }
    }

    override fun onInitData(data: Intent?) {
        if (data == null) {
            return
        }
        // The intent extras are turned into an ActivityCloseWebParam. The page is reloaded only
        // when the extras convert to that type and bReloadWebWhenClose is true.
        val obj = BaseObject.bundleToObject(
            ActivityCloseWebParam::class.java,
            data.extras
        )
        val param: ActivityCloseWebParam? = obj as? ActivityCloseWebParam
        if (param != null && param.bReloadWebWhenClose) {
            if (fragment != null) {
                fragment!!.reload()
            }
        }
    }

    override fun onInitView(data: Intent?) {
        // If the SDK is not initialized or there is no intent, the activity asks to finish and
        // skips all setup.
        if (!TgaSdk.inst().isInited || data == null) {
            finish()
            return
        }
        val pageInfo: String? = data.getStringExtra(PAGE_INFO)
        if (TextUtils.isEmpty(pageInfo)) {
            SdkLogUtils.e("onInitView data is null")
            finish()
        }
        try {
            //初始化网络监听
            setupCheckNetwork()
            // Missing colors are filled from curTheme: primaryColor for loading, statusBarColor
            // for the status bar, and textColor for the title. A color stays empty when there is
            // no theme.
            val info: SdkWebPageInfo = JSON.parseObject(pageInfo, SdkWebPageInfo::class.java)
            val url: String? = info.url
            if (TextUtils.isEmpty(info.loadingColor)) {
                val sdk: SdkInfo.Theme? = TgaSdk.inst().sdk.curTheme
                if (sdk != null) {
                    info.loadingColor = sdk.primaryColor
                }
            }
            if (TextUtils.isEmpty(info.statusBarColor)) {
                val sdk: SdkInfo.Theme? = TgaSdk.inst().sdk.curTheme
                if (sdk != null) {
                    info.statusBarColor = sdk.statusBarColor
                }
            }
            if (TextUtils.isEmpty(info.titleColor)) {
                val sdk: SdkInfo.Theme? = TgaSdk.inst().sdk.curTheme
                if (sdk != null) {
                    info.titleColor = sdk.textColor
                }
            }
            // Color.parseColor throws on an empty or malformed string. The catch at the end logs
            // this, and the rest of the setup is skipped.
            WebViewWrapper.LOADING_COLOR = Color.parseColor(info.loadingColor)
            fragment = WebGameFragment.newInstance(url)
            if (fragment != null) {
                fragment!!.setListener(this)
                val fm: FragmentManager = supportFragmentManager
                val transaction: FragmentTransaction = fm.beginTransaction()
                transaction.add(R.id.flContent, fragment!!)
                transaction.commit()
            }
            // getUrlParams takes the URL (an empty string when it is null) and the page info's two
            // flags. Its result replaces both flags, so the URL decides whether each bar is shown.
            val result: UrlParam = SdkUtils.getUrlParams(
                url ?: "",
                info.isShowNavigation, info.isShowStatusBar
            )!!
            info.isShowNavigation = result.isShowNavBar
            info.isShowStatusBar = result.isShowStatusBar
            setStatusBar(info.isShowStatusBar, view?.vStatusBar, info.statusBarColor)

            //标题栏设置
            if (info.isShowNavigation) {
                // The title bar is configured only when navigation is shown. navigationColor is
                // applied only when it is non-empty, and otherwise the layout's background stays.
                view?.tvTitle?.setTextColor(Color.parseColor(info.titleColor))
                view?.tvTitle?.text = info.title
                view?.rlTitle?.visibility = View.VISIBLE
                // In debuggable builds, a long press on the title bar turns on WebView remote debugging
                view?.rlTitle?.setOnLongClickListener(WebGameLongClickListener())
                // The back arrow calls finish through onReturnClicked, so it is subject to the
                // same backKeyCode gate as the back key.
                view?.ivReturn?.setOnClickListener { onReturnClicked(this, it) }
                if (!TextUtils.isEmpty(info.navigationColor)) {
                    view?.rlTitle?.setBackgroundColor(Color.parseColor(info.navigationColor))
                }
                // The ic_back vector is tinted with the title color so it matches the title text.
                val drawable = VectorDrawableCompat.create(resources, R.drawable.ic_back, null)
                drawable!!.setTint(Color.parseColor(info.titleColor))
                view?.ivReturn?.setImageDrawable(drawable)
            }
        } catch (t: Throwable) {
            SdkLogUtils.e(t)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the SDK is no longer initialized when the activity resumes, the page asks to close,
        // subject to finish's gate.
        if (!TgaSdk.inst().isInited) {
            finish()
        }
    }

    override fun setTitle(title: String) {
        // This sets the title text only, and does nothing when the binding is null.
        view?.tvTitle?.text = title
    }
}
