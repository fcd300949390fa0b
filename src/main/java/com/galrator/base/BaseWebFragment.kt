package com.galrator.base

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.eltetra.databinding.FragmentDetailBinding
import com.galrator.ElteTraApp
import com.galrator.customviews.CustomWebViewClient

/**
 * A screen that shows one of the wallet's web pages. The page reaches the app through the
 * `GalratorSdk` JavaScript object, whose methods are the IListener callbacks; when a page has
 * loaded, CustomWebViewClient hands it the template colours and the listener gets onPageFinished.
 * The pages live under the web address that init answers with (InitResponse.url); the session
 * cookie of the API calls is set for them too.
 */
abstract class BaseWebFragment<VM : BaseViewModel> :
    BaseFragment<FragmentDetailBinding, VM>(FragmentDetailBinding::inflate) {

    /** What the wallet pages can ask the app for. Every call carries the page's yes/no answer. */
    interface IListener {
        fun openSplash(ok: Boolean) {}
        fun mainCallBack(ok: Boolean) {}
        fun openEye(ok: Boolean) {}
        fun uploadMoneyCallBack(ok: Boolean) {}
        fun openQrPayment(ok: Boolean) {}
        fun sendMoneyCallBack(ok: Boolean) {}
        fun backToContact(ok: Boolean) {}
        fun ibanTransferCallBack(ok: Boolean) {}
        fun onPageFinished()
    }

    override fun initUI(view: View) {}

    open fun onPageFinished() {}

    /** Loads [url] in the page view and sends the page's calls to [eventCallbacks]. */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWeb(url: String, eventCallbacks: IListener) {
        val webView = binding?.webView ?: return
        ElteTraApp.initResponse?.authToken?.let { token ->
            CookieManager.getInstance().setCookie(url, "authToken=$token")
        }
        webView.webViewClient = CustomWebViewClient(webView, null)
        webView.onPageFinishedCallBack = { eventCallbacks.onPageFinished() }
        webView.removeJavascriptInterface(JS_INTERFACE)
        webView.addJavascriptInterface(PageBridge(webView, eventCallbacks), JS_INTERFACE)
        webView.loadUrl(url)
    }

    /** The page's calls arrive on a background thread; they are handed on on the main thread. */
    class PageBridge(private val view: View, private val listener: IListener) {
        @JavascriptInterface fun openSplash(ok: Boolean) = post { listener.openSplash(ok) }
        @JavascriptInterface fun mainCallBack(ok: Boolean) = post { listener.mainCallBack(ok) }
        @JavascriptInterface fun openEye(ok: Boolean) = post { listener.openEye(ok) }
        @JavascriptInterface fun uploadMoneyCallBack(ok: Boolean) = post { listener.uploadMoneyCallBack(ok) }
        @JavascriptInterface fun openQrPayment(ok: Boolean) = post { listener.openQrPayment(ok) }
        @JavascriptInterface fun sendMoneyCallBack(ok: Boolean) = post { listener.sendMoneyCallBack(ok) }
        @JavascriptInterface fun backToContact(ok: Boolean) = post { listener.backToContact(ok) }
        @JavascriptInterface fun ibanTransferCallBack(ok: Boolean) = post { listener.ibanTransferCallBack(ok) }

        private fun post(action: () -> Unit) {
            view.post(action)
        }
    }

    companion object {
        const val JS_INTERFACE = "GalratorSdk"

        private fun page(path: String): Uri.Builder =
            Uri.parse(ElteTraApp.initResponse?.url.orEmpty()).buildUpon().appendEncodedPath(path)

        /** The wallet's home page before login; registerSwitch tells it to offer sign-up or login. */
        fun getMainUrl(registerSwitch: String?): String =
            page("main").appendQueryParameter("registerSwitch", registerSwitch.orEmpty()).build().toString()

        /** The wallet's home page once the user has logged in. */
        fun loginUrl(): String = page("login").build().toString()

        fun calculateUrlUploadMoney(): String =
            page("upload-money").build().toString().also { ElteTraApp.DETAIL_URL = it }

        fun calculateUrlIbanTransfer(selfIbanOnly: Boolean): String =
            page("iban-transfer").appendQueryParameter("selfIbanOnly", selfIbanOnly.toString()).build().toString()
                .also { ElteTraApp.DETAIL_URL = it }

        fun calculateUrlSendMoney(phone: String, name: String, qrCode: String?): String =
            page("send-money").appendQueryParameter("msisdn", phone).appendQueryParameter("name", name)
                .appendQueryParameter("qr", qrCode.orEmpty()).build().toString()
                .also { ElteTraApp.DETAIL_URL = it }

        fun calculateQRUrlPayment(qrCode: String): String =
            page("qr-payment").appendQueryParameter("qr", qrCode).build().toString().also { ElteTraApp.DETAIL_URL = it }

        fun calculateQRUrlSendMoney(qrCode: String): String =
            page("qr-send-money").appendQueryParameter("qr", qrCode).build().toString()
                .also { ElteTraApp.DETAIL_URL = it }
    }
}
