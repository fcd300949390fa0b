package com.meltemex.gnc2.ui.home

import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.core.AppComponent
import com.meltemex.gnc2.stubs.HomeServer
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking

/** A line signed in the way a user does it: the demo user (stubs/server/data: a GNC line, password gnc12345) or another. */
object HomeSession {
    const val MSISDN = "5551234567"
    const val PASSWORD = "gnc12345"
    const val HOME_ITEM = "Kahvede %20 İndirim"

    val home: HomeServer get() = Servers.server.shared["home.server"] as HomeServer

    val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent

    /**
     * Starts the program as a returning user (intro and walkthrough seen): the login screen starts the login SDK, whose
     * web login page is filled in with [msisdn]'s number and password, and the SDK's result brings home (a line that the
     * SDK remembers from an earlier start of the test is signed in without the page). A [keptLink]
     * reaches the app while the start screens are up. The line must be a user of the login server (Servers.login).
     */
    fun start(keptLink: String? = null, msisdn: String = MSISDN, password: String = PASSWORD): AppDriver {
        seen(true)
        try {
            val homes = homePages()
            val app = AppDriver.launch(if (keptLink == null) 3000 else 0)
            keptLink?.let { app.openLink(it) }
            // a line that the SDK remembers from an earlier sign-in of the test ("Beni hatırla") needs no page
            val page = app.await {
                if (homePages() > homes) false else (app.activity is WebLoginActivity && app.browser.pageText() != null).takeIf { it }
            }
            if (page) app.browser.form("msisdn=$msisdn&password=$password")
            app.await { (homePages() > homes).takeIf { it } }
            check(keptLink != null || app.waitForText(HOME_ITEM)) { "home did not show: ${app.texts()}" }
            return app
        } finally {
            // the settings store outlives a test: the tests run after it start as a fresh install
            seen(false)
        }
    }

    /** The settings store outlives a test (@After): the tests run after it start as a fresh install. */
    fun end() = seen(false)

    private fun seen(value: Boolean) = runBlocking { component.appSettings().run { didShowIntro(value); didShowWalkthrough(value) } }

    private fun homePages() = Servers.server.log.count { it.startsWith("GET /gnc_native/home-page/") }

    /** Signs in and opens a link from home. */
    fun open(link: String): AppDriver = start().openLink(link).waitFor(1500)
}
