/*
 * Base class for WebView plugins. init stores weak references to the shell and the wrapper, and
 * the lifecycle hooks do nothing unless overridden. The helpers build javascript: URLs that call
 * the page's Bridge.Callback functions, with the function or event name escaped into a
 * single-quoted literal.
 */
package sg.torneto.common.web.plugins

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import java.lang.ref.WeakReference
import sg.torneto.common.web.view.IWebShell
import sg.torneto.common.web.view.WebViewWrapper

abstract class WebPluginBase : IWebPlugin {

    var webShell: WeakReference<IWebShell>? = null
    @JvmField
    var webView: WeakReference<WebViewWrapper>? = null
    val DATA = "data"


    override fun getName(): String = javaClass.simpleName

    override fun init(ws: IWebShell, web: WebViewWrapper, data: Intent?) {
        webShell = WeakReference(ws)
        webView = WeakReference(web)
    }

    override fun deInit() {

    }

    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {

    }

    /**
     * The event name is escaped and quoted, but param is inserted raw, so it must already be a
     * valid JS expression. A null param leaves an empty argument, giving for example
     * execListen('evt',).
     */
    fun callListen(eventName: String?, param: String?) {
        val wrapper = webView?.get()
        if (wrapper != null) {
            var str = String.format(
                "javascript:%s('%s',%s)",
                "Bridge.Callback.execListen",
                jsStringContent(eventName),
                param ?: ""
            )
            wrapper.runJScript(str)
        }
    }

    private fun jsStringContent(value: String?): String {
        val sb = StringBuilder()
        for (c in value ?: "") {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    val shell: IWebShell?
        get() = webShell?.get()

    val  activity: Activity?
        get() = shell?.getActivity()

    /**
     * Exposes the unwrapped wrapper to Java as getWebView, while the WeakReference field stays a
     * public field through JvmField.
     */
    val  webViewWrapper: WebViewWrapper?
        @JvmName("getWebView") get() = webView?.get()

    /**
     * Nothing runs when the wrapper is gone or the callback name is empty. A null error or payload
     * becomes the JS literal null, and otherwise each is inserted raw as an expression.
     */
    fun  callback(callback: String?, error: String?, payload: String?) {
        val wrapper = webView?.get()
        if (wrapper != null && !TextUtils.isEmpty(callback)) {
            var str = String.format(
                "javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec",
                jsStringContent(callback),
                error ?: "null",
                payload ?: "null"
            )
            wrapper.runJScript(str)
        }
    }
}
