package com.meltemex.gnc2.ui.home

import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.core.AppComponent
import com.meltemex.gnc2.stubs.HomeServer
import com.meltemex.gnc2.stubs.appSessions
import dagger.hilt.internal.GeneratedComponentManager

/** The demo user's session, seeded the way the app keeps one: on the API server and in the app's token store. */
object HomeSession {
    const val MSISDN = "5551234567"
    const val HOME_ITEM = "Kahvede %20 İndirim"

    val home: HomeServer get() = Servers.server.shared["home.server"] as HomeServer

    val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent

    /** Starts the program signed in and waits for home. */
    fun start(waitMs: Long = 3000): AppDriver {
        val token = "home-test-" + System.nanoTime()
        Servers.server.appSessions()[token] = MSISDN
        component.tokenStoreProvider.get().setToken(token)
        return AppDriver.launch(waitMs)
    }

    /** Starts the program signed in and opens a link from home. */
    fun open(link: String): AppDriver {
        val app = start()
        check(app.waitForText(HOME_ITEM)) { "home did not show: ${app.texts()}" }
        return app.openLink(link).waitFor(1500)
    }
}
