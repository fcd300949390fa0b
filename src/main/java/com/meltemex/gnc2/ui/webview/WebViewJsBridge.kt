/*
 * Lets page script close the screen by popping the back stack on save or cancel.
 */
package com.meltemex.gnc2.ui.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.navigation.NavController

class WebViewJsBridge(private val navController: NavController) {

    @JavascriptInterface
    fun btkPermissionSave() {
        // JavaScript interface calls arrive off the main thread, so the navigation is posted to
        // it.
        Handler(Looper.getMainLooper()).post { navController.popBackStack() }
    }

    @JavascriptInterface
    fun btkPermissionCancel() {
        Handler(Looper.getMainLooper()).post { navController.popBackStack() }
    }
}
