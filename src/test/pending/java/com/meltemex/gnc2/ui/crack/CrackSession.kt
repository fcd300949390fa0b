package com.meltemex.gnc2.ui.crack

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.core.AppComponent
import com.meltemex.gnc2.stubs.AppServer
import com.meltemex.gnc2.stubs.CrackServer
import com.meltemex.gnc2.stubs.appSessions
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Signed-in lines for the crack, referral, ekstra and world-cup tests: the session is seeded the way the app keeps one
 * (on the API server and in the app's token store), the program starts, and the screen is opened by its link.
 */
object CrackSession {
    const val DEMO = "5551234567"

    val crack: CrackServer get() = Servers.server.shared["crack.server"] as CrackServer
    private val app: AppServer get() = Servers.server.shared["app.server"] as AppServer

    private val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent

    /** A line of its own for a test (the demo user's data under [msisdn]), so that tests share no server state. */
    fun line(msisdn: String, change: JsonObject.() -> Unit = {}): String {
        app.users[msisdn] = app.users.getValue(DEMO).deepCopy().apply { addProperty("msisdn", msisdn); change() }
        return msisdn
    }

    /** An API session of [msisdn], as the user-info call opens one. */
    fun token(msisdn: String): String = ("t-$msisdn-" + System.nanoTime()).also { Servers.server.appSessions()[it] = msisdn }

    /** A call to the app's API as [msisdn] would make it, for setting up another line's part (a friend's). */
    fun call(msisdn: String, method: String, path: String, body: String? = null): Int {
        val c = java.net.URL(Servers.server.url + "/gnc_native/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("User-Token", token(msisdn))
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.responseCode.also { c.disconnect() }
    }

    /** Starts the program signed in as [msisdn], waits for home and opens [link]. */
    fun open(msisdn: String, link: String): AppDriver {
        component.tokenStoreProvider.get().setToken(token(msisdn))
        val driver = AppDriver.launch()
        check(driver.waitForText("Kahvede", 15000)) { "home did not show: ${driver.texts()}" }
        return driver.openLink(link).waitFor(1500)
    }

    /** The requests the server saw for [part] (e.g. "crack/"), in order. */
    fun requests(part: String): List<String> = synchronized(Servers.server.log) { Servers.server.log.filter { part in it } }

    // Controls that show no text of their own (the egg, a switch, a checkbox) are found beside a text or by their role.

    private fun nodes(driver: AppDriver): List<SemanticsNode> {
        val roots = mutableListOf<View>(driver.activity.window.decorView)
        runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val views = global.javaClass.getMethod("getRootViews", android.os.IBinder::class.java).invoke(global, null) as? Array<View>
            views?.filter { it !== driver.activity.window.decorView && it.isShown }?.let { roots += it }
        }
        val out = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { out += n; n.children.forEach(::collect) }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots.forEach(::walk)
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun click(driver: AppDriver, node: SemanticsNode?, what: String): AppDriver {
        checkNotNull(node) { "no $what on screen: ${driver.texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
        return driver.waitFor(1000)
    }

    /** Taps the clickable control that has no text, in the same row or box as the text [near]. */
    fun tapBeside(driver: AppDriver, near: String, index: Int = 0): AppDriver {
        val all = nodes(driver)
        val label = all.filter { n -> n.texts().any { near in it } }.getOrNull(index)
        val control = label?.parent?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
        return click(driver, control, "control beside \"$near\"")
    }

    /**
     * Swipes the swipe button whose label shows [label] from its handle (at the label's start) to the end of the card,
     * the way a finger does: down, moves, up.
     */
    fun swipe(driver: AppDriver, label: String): AppDriver {
        val node = nodes(driver).first { n -> n.texts().any { label in it } }
        fun ids(n: SemanticsNode): List<Int> = listOf(n.id) + n.children.flatMap(::ids)
        val view = findView(driver) { it is ViewRootForTest && node.id in ids(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("no view shows \"$label\"")
        val b = node.boundsInRoot
        val y = b.center.y
        var x = b.left - 30f
        val down = android.os.SystemClock.uptimeMillis()
        var t = down
        fun send(action: Int) {
            val e = android.view.MotionEvent.obtain(down, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN)
        repeat(20) {
            t += 16; x += view.width / 20f
            send(android.view.MotionEvent.ACTION_MOVE)
            driver.waitFor(20)
        }
        send(android.view.MotionEvent.ACTION_UP)
        return driver.waitFor(1500)
    }

    private fun findView(driver: AppDriver, match: (View) -> Boolean): View? {
        fun walk(v: View): View? {
            if (match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(driver.activity.window.decorView)
    }

    /** Taps the (first) checkbox on screen. */
    fun tapCheckbox(driver: AppDriver): AppDriver =
        click(driver, nodes(driver).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }, "checkbox")

    /** Whether the control showing [text] can be used (a disabled button shows but takes no tap). */
    fun enabled(driver: AppDriver, text: String): Boolean {
        val node = nodes(driver).first { n -> n.texts().any { text in it } }
        var cur: SemanticsNode? = node
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return cur != null && cur.config.getOrNull(SemanticsProperties.Disabled) == null
    }
}
