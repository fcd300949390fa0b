/*
 * Connects a WebView to its BaseWebViewCustomView host. When a page finishes, it runs the page's
 * sdkColorChange script with the app-wide web template, then fires the host's finished callback.
 * Every URL load is reported to onUrlLoading, and the host's openUrlInBrowser flag then decides
 * whether the WebView handles it. SSL errors cancel the load, and other errors fall through to the
 * default handling.
 */
package com.galrator.customviews

import android.net.http.SslError
import android.util.JsonReader
import android.util.JsonToken
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galrator.ElteTraApp
import java.io.IOException
import java.io.StringReader

internal class CustomWebViewClient constructor(
    private val customView: BaseWebViewCustomView, private val onUrlLoading: ((url: String) -> Unit)?
) : WebViewClient() {


    companion object {

        /**
         * Reads the JSON-encoded value that evaluateJavascript returns. Only a top-level string
         * token is consumed; null or any other token is skipped. Malformed input is swallowed, and
         * the finally block closes the reader in every case.
         */
        fun readJsonMessage(response: String) {
            val stringReader = StringReader(response)
            val jsonReader = JsonReader(stringReader)
            jsonReader.isLenient = true

            try {
                if (jsonReader.peek() != JsonToken.NULL) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        val currentFileStr = jsonReader.nextString()
                    }
                }

            } catch (ex: IOException) {
                // malformed result is ignored
            } finally {
                try {
                    jsonReader.close()
                } catch (ex: IOException) {
                    // ignored
                }
            }
        }

    }


    override fun onPageFinished(view: WebView, url: String) {
        val webTemplate = ElteTraApp.webTemplate
        // webTemplate is spliced into the script text as is, so its string form must already be a
        // valid JavaScript argument.
        customView.evaluateJavascript("javascript: window.sdkColorChange($webTemplate)") {
            readJsonMessage(it)
        }
        customView.onPageFinishedCallBack?.let { it() }
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // Cancelling the handler aborts the page load instead of proceeding past the certificate
        // error.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        onUrlLoading?.invoke(url)
        // Returning true stops the WebView from loading the URL itself, while false lets it load
        // in place.
        return customView.openUrlInBrowser
    }

}
