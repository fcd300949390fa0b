package com.meltemex.gnc2.ui.crack

import android.app.Activity
import android.content.Intent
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
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.model.result.DGResultType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Signed-in lines for the crack, referral, ekstra and world-cup tests: the program starts as a returning user, the login
 * SDK's fast login answers with a session of the line, home shows, and the screen is opened by its link.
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

    /**
     * Starts the program as a returning user signed in as [msisdn] (the login SDK's fast login answers with the line's
     * token), waits for home and opens [link].
     */
    fun open(msisdn: String, link: String): AppDriver {
        runBlocking { component.appSettings().run { didShowIntro(true); didShowWalkthrough(true) } }
        val seen = requests("GET /gnc_native/home-page/").size
        val driver = AppDriver.launch()
        val login = await(driver) { shadowOf(driver.activity).nextStartedActivityForResult?.intent }
        shadowOf(driver.activity).receiveResult(login, Activity.RESULT_OK,
            Intent().putExtra("bundle.key.item", DGResult(token(msisdn), DGResultType.SUCCESS_LOGIN)))
        await(driver) { requests("GET /gnc_native/home-page/").takeIf { it.size > seen } }
        return driver.waitFor(1500).openLink(link).waitFor(1500)
    }

    private fun <T> await(driver: AppDriver, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out: ${driver.texts()}; server saw ${Servers.server.log}" }
            driver.waitFor(50)
        }
    }

    /** Waits until the screen shows [text], or fails with what it shows. */
    fun sees(driver: AppDriver, text: String) =
        check(driver.waitForText(text)) { "\"$text\" not on screen: ${driver.texts()}; server saw ${Servers.server.log.takeLast(6)}" }

    /** The requests the server saw for [part] (e.g. "crack/"), in order. */
    fun requests(part: String): List<String> = synchronized(Servers.server.log) { Servers.server.log.filter { part in it } }

    // Controls that show no text of their own (a switch, a checkbox) are found beside a text or by their role.

    private fun nodes(driver: AppDriver): List<SemanticsNode> {
        val roots = mutableListOf<View>(driver.activity.window.decorView)
        runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val views = global.javaClass.getMethod("getRootViews", android.os.IBinder::class.java).invoke(global, null) as? Array<View>
            views?.filter { it !== driver.activity.window.decorView && it.isShown }?.let { roots += it }
        }
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
            .forEach { if (it !in roots) roots += it }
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

    /** Taps the last control that shows [text] (a button that repeats a tab's title), or just [text] when [exact]. */
    fun tapLast(driver: AppDriver, text: String, exact: Boolean = false): AppDriver {
        var cur = nodes(driver).lastOrNull { n -> n.texts().any { if (exact) it == text else text in it } }
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return click(driver, cur, "\"$text\"")
    }

    /** Taps the (first) checkbox on screen. */
    fun tapCheckbox(driver: AppDriver): AppDriver =
        click(driver, nodes(driver).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }, "checkbox")

    /** How many elements on screen show [text] (a badge's description repeats per badge). */
    fun count(driver: AppDriver, text: String): Int = nodes(driver).count { n -> n.texts().any { it == text } }

    /** Drags from just before the element that shows [label] across its view, as a finger swipes to the right. */
    fun swipe(driver: AppDriver, label: String): AppDriver {
        fun ids(n: SemanticsNode): List<Int> = listOf(n.id) + n.children.flatMap(::ids)
        val node = nodes(driver).first { n -> n.texts().any { label in it } }
        var view: View? = null
        fun find(v: View) {
            if (view == null && v is ViewRootForTest && node.id in ids(v.semanticsOwner.unmergedRootSemanticsNode)) view = v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(driver.activity.window.decorView)
        val target = checkNotNull(view) { "no view shows \"$label\"" }
        val y = node.boundsInRoot.center.y
        var x = node.boundsInRoot.left - 30f
        val down = android.os.SystemClock.uptimeMillis()
        var t = down
        fun send(action: Int) = android.view.MotionEvent.obtain(down, t, action, x, y, 0).let { target.dispatchTouchEvent(it); it.recycle() }
        send(android.view.MotionEvent.ACTION_DOWN)
        repeat(20) {
            t += 16; x += target.width / 20f
            send(android.view.MotionEvent.ACTION_MOVE)
            driver.waitFor(20)
        }
        send(android.view.MotionEvent.ACTION_UP)
        return driver.waitFor(1500)
    }

    /** Whether the control showing [text] can be used (a disabled button shows but takes no tap). */
    fun enabled(driver: AppDriver, text: String): Boolean {
        val node = nodes(driver).first { n -> n.texts().any { text in it } }
        var cur: SemanticsNode? = node
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return cur != null && cur.config.getOrNull(SemanticsProperties.Disabled) == null
    }
}
