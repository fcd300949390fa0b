/*
 * Receives JSON commands from page script through the method the WebView exposes under JS_NAME. It
 * parses each command and hands it to the wrapper's plugin dispatch on the activity's UI thread.
 */
package sg.torneto.common.web

import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.web.view.IWebShell
import sg.torneto.common.web.view.WebViewWrapper

class JsInterface(shell: IWebShell, web: WebViewWrapper) {

    /**
     * Weak references keep the bridge from holding the shell or wrapper alive. Once either has
     * been collected, incoming commands are dropped silently.
     */
    private val shell: WeakReference<IWebShell>
    private val web: WeakReference<WebViewWrapper>

    init {
        this.shell = WeakReference(shell)
        this.web = WeakReference(web)
    }

    @JavascriptInterface
    fun exec(json: String?) {
        try {
            // Malformed JSON throws here and is only logged by the catch below.
            val obj = JSON.parseObject(json)
            val shell = shell.get()
            val wrapper = web.get()
            if (shell != null && wrapper != null) {
                val activity = shell.getActivity()
                // Methods marked with JavascriptInterface are not called on the UI thread, so
                // dispatch is posted to it. With no activity the command is dropped.
                activity?.runOnUiThread { wrapper.execPlugin(obj) }
            }
        } catch (e: Exception) {
            SdkLogUtils.e(e.message)
        }
    }

    companion object {

        const val JS_NAME = "AndroidInterface"
    }
}
