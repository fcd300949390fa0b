/*
 * Handles page events for the fragment's WebView. It refreshes the loader view when a page ends,
 * leaves SSL errors to the default handling, and keeps mail and custom-scheme links out of the
 * WebView.
 */
package com.meltemex.gnc2.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute

class WebViewPageClient(val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        with(fragment) {
            // A load may finish after the fragment's view is destroyed, so the loader is bound
            // only while a view exists.
            if (this@with.view != null) {
                binding?.composeLoader?.let {
                    bindCompose(it) {}
                }
            }
        }
        super.onPageFinished(view, url)
    }


    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // The default handling cancels the load.
        super.onReceivedSslError(view, handler, e)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        url.let {
            if (it.startsWith("mailto:")) {
                val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(it)
                }
                val chooser = Intent.createChooser(mailIntent, "E-posta Gönder")
                fragment.startActivity(chooser)
                return true
            }else if (it.startsWith("tcellgnc://")) {
                Router.handleDeeplink(fragment, it.toRoute())
                return true
            }
        }

        // False lets WebView load every other URL.
        return false
    }
}
