/*
 * WebView whose constructor sets up its own settings, so each instance starts white, with
 * JavaScript, DOM storage, zoom controls, wide-viewport layout and hardware rendering on.
 * @JvmOverloads lets it be inflated from XML or built in code.
 */
package com.galrator.customviews

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class BaseWebViewCustomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : WebView(context, attributeSet, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    var onPageFinishedCallBack: (() -> Unit)? = null
    var openUrlInBrowser = false

    init {
        setBackgroundColor(Color.WHITE)

        @Suppress("DEPRECATION")
        settings.setBuiltInZoomControls(true)
        // false clears only the in-memory cache and keeps disk cache files, which LOAD_DEFAULT
        // then reuses when valid.
        clearCache(false)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        setHorizontalScrollBarEnabled(true)
        // Blocks HTTP subresources on HTTPS pages.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.supportMultipleWindows()
        setLayerType(LAYER_TYPE_HARDWARE, null)
        settings.useWideViewPort = true
        settings.setEnableSmoothTransition(true)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // offscreenPreRaster exists only from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settings.offscreenPreRaster = true
        }
    }
}
