/*
 * Shows an HTML string in a WebView hosted inside Compose. The WebView, its link handler and the
 * colour prefix are created once and kept by remember, so recomposition reuses them. The page HTML
 * is rebuilt only when text changes, and AndroidView's update step loads it into the remembered
 * WebView.
 */
package com.meltemex.gnc2.ui.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting

@Composable
fun GncWebView(text: String?, fragment: Fragment) {
    val context = remember { (fragment.requireContext()) }
    val htmlPrefix = remember {
        // The text colour follows isDarkMode only at first composition, because this remember has
        // no key and a later theme change does not rebuild the prefix.
        if (context.isDarkMode()) "<font color='white'>" + "<body link=\"#007AFF\" vlink=\"#007AFF\" alink=\"#007AFF\">" else "<font color='black'>" + "<body link=\"#007AFF\" vlink=\"#007AFF\" alink=\"#007AFF\">"
    }

    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.defaultFontSize = 14
            setBackgroundColor(Color.Transparent.toArgb())

            webViewClient = object : WebViewClient() {
                // Links are routed through the app's deeplink handler instead of loading in place
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // The tapped URL is inserted unchanged after link= and handed to Router
                    // together with the hosting fragment.
                    Router.handleDeeplink(fragment, "tcellgnc://web?link=$url".toRoute())
                    return true
                }
            }
        }
    }

    val htmlContent = remember(text) {
        // A null text adds nothing, so the page holds only the getStringSetting result for the
        // prefix.
        getStringSetting(htmlPrefix) + (text ?: "")
    }

    // Passing the remembered WebView to factory keeps a single instance. A null base URL makes
    // relative links resolve against about:blank.
    AndroidView(
        factory = { webView },
        modifier = Modifier
            .padding(horizontal = 2.dp),
        update = { web ->
            web.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html",
                "UTF-8",
                null
            )
        }
    )
}
