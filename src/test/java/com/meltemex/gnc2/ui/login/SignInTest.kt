package com.meltemex.gnc2.ui.login

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.MainActivity
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession
import com.sysabex.data.settings.settingsDataStore
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    /** Launches the app and skips the tutorial: the login screen starts the login SDK, whose web login page shows. */
    private fun loginPage(): AppDriver {
        val app = AppDriver.launch()
        assertTrue(app.texts().toString(), app.waitForText("Geç"))
        app.tap("Geç")
        assertEquals(DGDispatcherActivity::class.java.name, app.started.first().component!!.className)
        app.await { (app.activity is WebLoginActivity && app.browser.pageText() != null).takeIf { it } }
        return app
    }

    @Test
    fun aNewUserSignsInAcceptsTheAgreementSeesTheWalkthroughAndSignsOut() {
        // the login server's second line, which has never signed in
        val app = loginPage()
        // the page signs in with the number and password (its remember-me box is checked), and the SDK's result reaches the app
        app.browser.form("msisdn=5557654321&password=ilk12345")
        val log = Servers.server.log

        // the new user's info asks for the agreement
        assertTrue(app.texts().toString(), app.waitForText("Sözleşmeyi okudum, onaylıyorum."))
        assertTrue(log.toString(), log.any { it.endsWith("/authorizeClientResult") } && log.contains("GET /gnc_native/user/v10/info"))
        // unticked, the agreement's button takes no tap
        app.tap("Onayla")
        assertFalse(log.toString(), log.contains("POST /gnc_native/account-agreement/v10/account-agreement"))
        CrackSession.tapCheckbox(app)
        app.tap("Onayla")
        assertTrue(log.toString(), log.contains("POST /gnc_native/account-agreement/v10/account-agreement"))
        assertFalse(Servers.app.users["5557654321"]!!["showEula"].asBoolean)

        // the walkthrough's three pages, then home
        assertTrue(app.texts().toString(), app.waitForText("Bakiyeni buradan izle."))
        app.tap("Sonraki").tap("Devam").tap("Başlayalım")
        assertTrue(app.texts().toString(), app.await { log.any { it.startsWith("GET /gnc_native/home-page/") }.takeIf { it } })

        // sign-out from the profile: the app's session and the login SDK's remembered login end, and the app starts anew
        app.openLink("tcellgnc://profile")
        assertTrue(app.texts().toString(), app.waitForText("Çıkış yap"))
        app.tap("Çıkış yap")
        // the popup's button, which repeats the profile's under it: the tap goes to the popup on top; restartApp
        // starts MainActivity anew and ends the process
        app.tap("Çıkış yap")
        val events = mutableListOf<String>()
        app.await { events.addAll(app.events()); events.takeIf { "[started ${MainActivity::class.java.name}]" in it } }
        assertTrue(events.toString(), "[process ended]" in events)
        assertTrue(log.toString(), log.contains("DELETE /gnc_native/user/v1/logout") && log.any { it.startsWith("POST /login/") && it.endsWith("/logout") })
        assertTrue(Servers.login.remembered.isEmpty())
        val restart = app.started.single { it.component?.className == MainActivity::class.java.name }
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the run goes on with the new MainActivity alone: the start again, whose login screen starts the login SDK
        assertSame(restart, app.tasks.first().intent)
        app.await { (app.activity is WebLoginActivity).takeIf { it } }
    }

    @Test
    fun leavingTheLoginPageBringsBackTheFastLoginButton() {
        val before = Servers.server.log.size
        val app = loginPage()
        app.back()
        assertTrue(app.texts().toString(), app.waitForText("Hızlı giriş"))
        assertFalse(Servers.server.log.drop(before).contains("GET /gnc_native/user/v10/info"))
        val started = app.started.size
        app.tap("Hızlı giriş")
        assertEquals(DGDispatcherActivity::class.java.name, app.started[started].component!!.className)
    }
}
