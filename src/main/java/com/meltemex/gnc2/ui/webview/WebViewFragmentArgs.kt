/*
 * Navigation arguments for the web view screen, rebuilt from a Bundle.
 */
package com.meltemex.gnc2.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val webViewUrl: String? = null,
    val destination: String? = null,
    val isSeamlessNeeded: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set so the bundle unparcels with this class's loader.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // Each key matches its property name, and a missing key falls back to null or false,
            // matching the constructor defaults.
            return WebViewFragmentArgs(
                webViewUrl = if (bundle.containsKey("webViewUrl")) bundle.getString("webViewUrl") else null,
                destination = if (bundle.containsKey("destination")) bundle.getString("destination") else null,
                isSeamlessNeeded = if (bundle.containsKey("isSeamlessNeeded")) bundle.getBoolean("isSeamlessNeeded") else false
            )
        }
    }
}
