package com.meltemex.gnc2.ui.crack

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.stubs.AppServer
import com.meltemex.gnc2.stubs.CrackServer
import com.meltemex.gnc2.stubs.appSessions
import com.meltemex.gnc2.ui.home.HomeSession

/**
 * Signed-in lines for the crack, referral, ekstra and world-cup tests: each test signs in with a line of its own through
 * the login SDK's web page (HomeSession.start), and the screen is opened by its link from home.
 */
object CrackSession {
    const val DEMO = "5551234567"

    val crack: CrackServer get() = Servers.server.shared["crack.server"] as CrackServer
    private val app: AppServer get() = Servers.server.shared["app.server"] as AppServer

    /**
     * A line of its own for a test (the demo user's data under [msisdn], a user of the login server with the demo
     * user's password), so that tests share no server state.
     */
    fun line(msisdn: String, change: JsonObject.() -> Unit = {}): String {
        app.users[msisdn] = app.users.getValue(DEMO).deepCopy().apply { addProperty("msisdn", msisdn); change() }
        Servers.login.addUser(msisdn, HomeSession.PASSWORD, null)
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

    /** Signs in as [msisdn] (a [line]) and opens [link] from home. */
    fun open(msisdn: String, link: String): AppDriver = HomeSession.start(msisdn = msisdn).openLink(link).waitFor(1500)

    /** Waits until the screen shows [text], or fails with what it shows. */
    fun sees(driver: AppDriver, text: String) =
        check(driver.waitForText(text)) { "\"$text\" not on screen: ${driver.texts()}; server saw ${Servers.server.log.takeLast(6)}" }

    /** The requests the server saw for [part] (e.g. "crack/"), in order. */
    fun requests(part: String): List<String> = synchronized(Servers.server.log) { Servers.server.log.filter { part in it } }

    // Controls that show no text of their own (a switch, a checkbox) are found beside a text or by their role.

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun click(driver: AppDriver, node: SemanticsNode?, what: String): AppDriver {
        checkNotNull(node) { "no $what on screen: ${driver.texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
        return driver.waitFor(1000)
    }

    /** Taps the clickable control that has no text, in the same row or box as the text [near]. */
    fun tapBeside(driver: AppDriver, near: String, index: Int = 0): AppDriver {
        val all = driver.semanticsNodes()
        val label = all.filter { n -> n.texts().any { near in it } }.getOrNull(index)
        val control = label?.parent?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
        return click(driver, control, "control beside \"$near\"")
    }

    /** Taps the last control that shows [text] (a button that repeats a tab's title), or just [text] when [exact]. */
    fun tapLast(driver: AppDriver, text: String, exact: Boolean = false): AppDriver {
        var cur = driver.semanticsNodes().lastOrNull { n -> n.texts().any { if (exact) it == text else text in it } }
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return click(driver, cur, "\"$text\"")
    }

    /** Taps the (first) checkbox on screen. */
    fun tapCheckbox(driver: AppDriver): AppDriver =
        click(driver, driver.semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }, "checkbox")

    /** How many elements on screen show [text] (a badge's description repeats per badge). */
    fun count(driver: AppDriver, text: String): Int = driver.semanticsNodes().count { n -> n.texts().any { it == text } }

    /** Whether the control showing [text] can be used (a disabled button shows but takes no tap). */
    fun enabled(driver: AppDriver, text: String): Boolean {
        val node = driver.semanticsNodes().first { n -> n.texts().any { text in it } }
        var cur: SemanticsNode? = node
        while (cur != null && cur.config.getOrNull(SemanticsActions.OnClick) == null) cur = cur.parent
        return cur != null && cur.config.getOrNull(SemanticsProperties.Disabled) == null
    }
}
