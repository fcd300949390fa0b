package com.meltemex.gnc2

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.WeakHashMap
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The browser's part, which Robolectric's WebView leaves out (it loads no page): the page that a shown WebView holds is
 * fetched from the URL the app loaded, with CookieManager's cookies, and its redirects and links go to the WebView's
 * client as they do on a device; a form of the page is submitted as a browser does; a button of the page calls the
 * JavaScript interface that the app gave the page.
 */
class Browser(private val app: AppDriver) {
    /** What a WebView holds: the page at [url], made for what the app last loaded into it ([loaded]). */
    private class Page(val url: String, val html: String, val loaded: List<Any?>)

    private val pages = WeakHashMap<WebView, Page>()

    /** The WebView that shows on top, if any. */
    fun webView(): WebView? = app.shown(WebView::class.java).lastOrNull()

    /** What the app last asked the WebView to load: its URL or its data. */
    private fun loaded(view: WebView): List<Any?> = shadowOf(view).run { listOf(lastLoadedUrl, lastLoadData, lastLoadDataWithBaseURL) }

    private fun page(view: WebView): Page? {
        val loaded = loaded(view)
        pages[view]?.takeIf { it.loaded == loaded }?.let { return it }
        val held = pages[view]?.loaded
        val shadow = shadowOf(view)
        // what changed since the page was made is what the app loaded last
        when {
            shadow.lastLoadDataWithBaseURL != null && shadow.lastLoadDataWithBaseURL != held?.get(2) -> shadow.lastLoadDataWithBaseURL
                .let { pages[view] = Page(it.baseUrl ?: "about:blank", it.data, loaded) }
            shadow.lastLoadData != null && shadow.lastLoadData != held?.get(1) -> pages[view] = Page("about:blank", shadow.lastLoadData.data, loaded)
            shadow.lastLoadedUrl != null -> load(view, shadow.lastLoadedUrl, null, loaded)
            else -> return null
        }
        return pages[view]
    }

    /** The text of the page that the shown WebView holds, tags dropped, with the fields of its forms; null if none shows. */
    fun pageText(): String? {
        val view = webView() ?: return null
        val page = page(view) ?: return null
        val text = page.html
            .replace(Regex("(?is)<(script|style|title)[^>]*>.*?</\\1>"), " ")
            .replace(Regex("(?i)<(br|/p|/div|/h\\d|/li|/tr|/form|/label|button|/button)\\b[^>]*>"), "\n")
            .replace(Regex("<[^>]*>"), " ")
            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
            .lines().map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() }
        val fields = inputs(page.html).map { it.first }.distinct()
        return (text + listOfNotNull(fields.takeIf { it.isNotEmpty() }?.joinToString(", ", "[form: ", "]"))).joinToString("\n")
    }

    /** The named fields of the page's forms with their values (text fields as given, checked boxes only). */
    private fun inputs(html: String): List<Pair<String, String>> =
        Regex("(?is)<(input|select|textarea)\\b([^>]*)>").findAll(html).mapNotNull { tag ->
            val attrs = tag.groupValues[2]
            fun attr(name: String) = Regex("(?i)\\b$name\\s*=\\s*([\"'])(.*?)\\1").find(attrs)?.groupValues?.get(2)
            val name = attr("name") ?: return@mapNotNull null
            val type = attr("type")?.lowercase()
            if ((type == "checkbox" || type == "radio") && !Regex("(?i)\\bchecked\\b").containsMatchIn(attrs)) name to "\u0000"
            else name to (attr("value") ?: if (type == "checkbox") "on" else "")
        }.toList()

    /** The shown WebView and its page, once it has come up, as a user waits for it. */
    private fun shownPage(): Pair<WebView, Page> = app.await("no web page shows") { webView()?.let { view -> page(view)?.let { view to it } } }

    /** Fills in the shown page's form with [fields] ("name=value&..."; the other fields keep their values) and submits it. */
    fun form(fields: String): AppDriver {
        val (view, page) = shownPage()
        val given = fields.split('&').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val form = Regex("(?is)<form\\b([^>]*)>(.*?)</form>").findAll(page.html)
            .firstOrNull { f -> given.all { (name, _) -> inputs(f.value).any { it.first == name } } } ?: error("no form of the page has the fields ${given.map { it.first }}")
        fun attr(name: String) = Regex("(?i)\\b$name\\s*=\\s*([\"'])(.*?)\\1").find(form.groupValues[1])?.groupValues?.get(2)
        val values = LinkedHashMap<String, String>()
        inputs(form.value).forEach { (name, value) -> if (value != "\u0000") values[name] = value }
        given.forEach { (name, value) -> values[name] = value }
        val body = values.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
        val action = URL(URL(page.url), attr("action") ?: page.url).toString()
        if (attr("method")?.lowercase() == "post") navigate(view, action, body.toByteArray())
        else navigate(view, Uri.parse(action).buildUpon().encodedQuery(body).build().toString(), null)
        return app.waitFor(1000)
    }

    /**
     * Calls [call] ("method(arg, ...)" or "Name.method(...)", the arguments as JSON values) on the JavaScript interface
     * that the app gave the shown page, on a thread of its own as the page's calls come on a device.
     */
    fun js(call: String): AppDriver {
        val view = shownPage().first
        val match = Regex("\\s*(?:(\\w+)\\.)?(\\w+)\\s*\\((.*)\\)\\s*").matchEntire(call) ?: error("not a call: $call")
        val (name, method, args) = match.destructured
        val given = JsonParser.parseString("[$args]").asJsonArray.toList()
        @Suppress("UNCHECKED_CAST")
        val interfaces = ShadowWebView::class.java.getDeclaredField("javascriptInterfaces").apply { isAccessible = true }
            .get(shadowOf(view)) as Map<String, Any>
        val (target, function) = interfaces.filterKeys { name.isEmpty() || it == name }.values.firstNotNullOfOrNull { o ->
            o.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == given.size && it.isAnnotationPresent(JavascriptInterface::class.java) }
                ?.let { o to it }
        } ?: error("the page's interfaces ${interfaces.keys} have no method $method with ${given.size} arguments")
        val values = function.parameterTypes.zip(given).map { (type, v) ->
            when (type) {
                Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java -> v.asBoolean
                Int::class.javaPrimitiveType, Integer::class.java -> v.asInt
                Long::class.javaPrimitiveType, java.lang.Long::class.java -> v.asLong
                Double::class.javaPrimitiveType, java.lang.Double::class.java -> v.asDouble
                Float::class.javaPrimitiveType, java.lang.Float::class.java -> v.asFloat
                else -> if (v.isJsonNull) null else if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        var failure: Throwable? = null
        val thread = Thread { runCatching { function.invoke(target, *values.toTypedArray()) }.onFailure { failure = it } }
        thread.start()
        while (thread.isAlive) { shadowOf(Looper.getMainLooper()).idle(); thread.join(20) }
        failure?.let { throw it.cause ?: it }
        return app.waitFor(1000)
    }

    /** A navigation of the page (a form sent, a redirect): the client may take it over, else the page loads. */
    private fun navigate(view: WebView, url: String, post: ByteArray?) {
        val client = shadowOf(view).webViewClient
        // a device asks the client about a navigation, but not about a form that it posts
        if (post == null && client != null && client.shouldOverrideUrlLoading(view, request(url))) return
        shadowOf(view).pushEntryToHistory(url)
        client?.onPageStarted(view, url, null)
        // a device tells the client of every resource it loads, the page itself too
        client?.onLoadResource(view, url)
        shadowOf(Looper.getMainLooper()).idle()
        // the client may have ended the screen on this address (a login's redirect back to the app); a page shown
        // before its window's first frame (Robolectric draws as the clock moves) is not yet attached, but shows
        if (app.activity.isFinishing || !view.isShown || !url.startsWith("http")) return
        load(view, url, post, loaded(view))
        client?.onPageFinished(view, url)
    }

    /** Loads [url] into the page that [view] holds, following the redirects that the server answers with. */
    private fun load(view: WebView, url: String, post: ByteArray?, loaded: List<Any?>) {
        if (url.startsWith("file:///android_asset/")) {
            pages[view] = Page(url, view.context.assets.open(url.removePrefix("file:///android_asset/")).reader().readText(), loaded)
            return
        }
        if (!url.startsWith("http")) return
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        if (post != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(post) }
        }
        val code = connection.responseCode
        connection.headerFields["Set-Cookie"].orEmpty().forEach { CookieManager.getInstance().setCookie(url, it) }
        val location = connection.getHeaderField("Location")
        if (code in 300..399 && location != null) {
            pages[view] = Page(url, "", loaded)
            navigate(view, URL(URL(url), location).toString(), null)
            return
        }
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.reader()?.readText().orEmpty()
        pages[view] = Page(url, body, loaded)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
