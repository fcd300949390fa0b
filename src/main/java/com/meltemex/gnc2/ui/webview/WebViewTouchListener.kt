/*
 * When the finger lifts over a link, custom-scheme link targets go to the app router.
 */
package com.meltemex.gnc2.ui.webview

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute

class WebViewTouchListener(val fragment: WebViewFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view as WebView
            val res = view.hitTestResult
            // Only a plain link hit carries its URL in extra, and other hit types are ignored.
            if (res.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                res.extra?.let {
                    if (it.startsWith("tcellgnc://")) {
                        Router.handleDeeplink(fragment, it.toRoute())
                        // Consuming the event stops WebView from also following the link.
                        return true
                    }
                }
            }
        }
        return false
    }
}
