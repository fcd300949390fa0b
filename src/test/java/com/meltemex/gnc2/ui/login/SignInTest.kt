package com.meltemex.gnc2.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.MainActivity
import com.meltemex.gnc2.Servers
import com.sysabex.data.settings.settingsDataStore
import com.sysabex.dssgate.R
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import java.net.HttpURLConnection
import java.net.URL
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in from the program's start: the login SDK's fast login, the agreement, the walkthrough, home and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Before
    fun freshInstall() {
        // the settings store lives as long as the process: start each test as a fresh install (no tutorial or walkthrough seen)
        runBlocking { ApplicationProvider.getApplicationContext<Context>().settingsDataStore.edit { it.clear() } }
    }

    /** Launches the app, skips the tutorial and returns the dispatcher intent that the login screen launched. */
    private fun loginScreen(): Pair<AppDriver, Intent> {
        val app = AppDriver.launch()
        assertTrue(app.texts().toString(), app.waitForText("Geç"))
        app.tap("Geç")
        val started = shadowOf(app.activity).nextStartedActivityForResult!!.intent
        assertEquals(DGDispatcherActivity::class.java.name, started.component!!.className)
        return app to started
    }

    /** Runs the login SDK from the app's intent: its web login page, filled in as a browser would, or left with back. */
    private fun fastLogin(app: AppDriver, intent: Intent, msisdn: String?, password: String = "gnc12345") {
        val dispatcher = Robolectric.buildActivity(DGDispatcherActivity::class.java, intent).setup().get()
        val webIntent = await(app) { shadowOf(dispatcher).nextStartedActivityForResult?.intent }
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, webIntent).setup().get()
        if (msisdn == null) {
            web.onBackPressed()
        } else {
            val webView = web.findViewById<WebView>(R.id.webView)!!
            val url = shadowOf(webView).lastLoadedUrl
            val cookie = CookieManager.getInstance().getCookie(url)
            val location = post(url, cookie, "msisdn=$msisdn&password=$password&rememberMe=on")
            shadowOf(webView).webViewClient.onPageStarted(webView, location, null)
        }
        assertTrue(web.isFinishing)
        shadowOf(dispatcher).receiveResult(webIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        await(app) { dispatcher.isFinishing.takeIf { it } }
        // the SDK's result goes back to the app's login screen through its ActivityResultLauncher
        shadowOf(app.activity).receiveResult(intent, shadowOf(dispatcher).resultCode, shadowOf(dispatcher).resultIntent)
        app.waitFor(1500)
    }

    @Test
    fun aNewUserSignsInAcceptsTheAgreementSeesTheWalkthroughAndSignsOut() {
        Servers.login.addUser("5550001122", "gnc12345", null)
        val (app, intent) = loginScreen()
        fastLogin(app, intent, "5550001122")
        val log = Servers.server.log
        assertTrue(log.toString(), log.any { it.endsWith("/authorizeClientResult") } && log.contains("GET /gnc_native/user/v10/info"))

        // the new user's info asks for the agreement
        assertTrue(app.texts().toString(), app.waitForText("Sözleşmeyi okudum, onaylıyorum."))
        click(app) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        app.tap("Onayla")
        assertTrue(log.toString(), log.contains("POST /gnc_native/account-agreement/v10/account-agreement"))
        assertFalse(Servers.app.users["5550001122"]!!["showEula"].asBoolean)

        // the walkthrough's three pages, then home
        assertTrue(app.texts().toString(), app.waitForText("Bakiyeni buradan izle."))
        app.tap("Sonraki").tap("Devam").tap("Başlayalım")
        assertTrue(app.texts().toString(), await(app) { log.any { it.startsWith("GET /gnc_native/home-page/") }.takeIf { it } })

        // sign-out from the profile: the app's session and the login SDK's remembered login end, and the app starts anew
        app.openLink("tcellgnc://profile")
        assertTrue(app.texts().toString(), app.waitForText("Çıkış yap"))
        app.tap("Çıkış yap")
        val exits = stopExit()
        try {
            click(app, last = true) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Çıkış yap" } }
            await(app) { exits.attempts.takeIf { it > 0 } }
            // the blocked exit ends the coroutine with an exception, and the crash handlers of the app's SDKs exit too
            app.waitFor(2000)
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(log.toString(), log.contains("DELETE /gnc_native/user/v1/logout") && log.any { it.startsWith("POST /login/") && it.endsWith("/logout") })
        assertTrue(Servers.login.remembered.isEmpty())
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun leavingTheLoginPageBringsBackTheFastLoginButton() {
        val before = Servers.server.log.size
        val (app, intent) = loginScreen()
        assertFalse(app.texts().contains("Hızlı giriş"))
        fastLogin(app, intent, null)
        assertTrue(app.texts().toString(), app.waitForText("Hızlı giriş"))
        assertFalse(Servers.server.log.drop(before).contains("GET /gnc_native/user/v10/info"))
        app.tap("Hızlı giriş")
        assertEquals(DGDispatcherActivity::class.java.name, shadowOf(app.activity).nextStartedActivityForResult!!.intent.component!!.className)
    }

    private fun post(url: String, cookie: String?, form: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.instanceFollowRedirects = false
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    private fun <T> await(app: AppDriver, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; server saw " + Servers.server.log }
            app.waitFor(50)
        }
    }

    /** Clicks the first (or last) Compose element of the screen and its popups that [match]es. */
    private fun click(app: AppDriver, last: Boolean = false, match: (SemanticsNode) -> Boolean) {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { nodes += n; n.children.forEach(::collect) }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (listOf(app.activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).forEach(::walk)
        val found = nodes.filter(match).let { if (last) it.lastOrNull() else it.firstOrNull() } ?: error("no such element")
        var n: SemanticsNode? = found
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitFor(1000)
    }

    /** restartApp ends the process (Runtime.exit) once it has relaunched the app: here the JVM stays, and the call is counted. */
    private class ExitBlocker : SecurityManager() {
        @Volatile var attempts = 0
        override fun checkPermission(perm: Permission) {
            if (perm.name.startsWith("exitVM")) { attempts++; throw SecurityException("exit blocked in the test") }
        }
        override fun checkPermission(perm: Permission, context: Any?) = checkPermission(perm)
    }

    private fun stopExit(): ExitBlocker = ExitBlocker().also { System.setSecurityManager(it) }
}
