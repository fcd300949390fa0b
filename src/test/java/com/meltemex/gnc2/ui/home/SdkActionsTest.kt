package com.meltemex.gnc2.ui.home

import android.content.Intent
import com.galrator.ElteTraApp
import com.galrator.ui.GalratorActivity
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.torneto.tgasdk.TgaSdk
import sg.torneto.tgasdk.ui.HomeActivity

/** The app's own actions that open the SDKs: the game center and the wallet, from home after sign-in. */
@RunWith(RobolectricTestRunner::class)
class SdkActionsTest {
    @After
    fun fresh() = HomeSession.end()

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
            // the SDK keeps its init in statics, which outlive a test class: the app's start inits it again against
            // this class's servers
            TgaSdk.inst().unInit()
        }
    }

    /** Signs in, opens [link] from home and returns the activities it started. */
    private fun started(link: String): Pair<AppDriver, List<Intent>> {
        val app = HomeSession.start()
        val before = app.started.size
        app.openLink(link).waitFor(1500)
        return app to app.started.drop(before)
    }

    @Test
    fun theGamesLinkOpensTheGameCenter() {
        val (_, intents) = started("tcellgnc://gameCenter")
        // the app's start initialised the SDK with its own key: the game server served that app's config
        assertTrue(Servers.server.log.toString(), Servers.server.log.contains("GET /game/api/v1/app/config/info"))
        assertEquals(listOf(HomeActivity::class.java.name), intents.map { it.component?.className })
    }

    @Test
    fun theWalletLinkOpensTheWalletWithItsSeamlessToken() {
        val (app, intents) = started("tcellgnc://galrator")
        assertTrue(Servers.server.log.toString(), Servers.server.log.contains("GET /gnc_native/seamless/v10/token"))
        assertEquals(listOf(GalratorActivity::class.java.name), intents.map { it.component?.className })
        // the wallet starts with the token: its server takes it (once) and opens the wallet's session of the signed-in line
        val token = ElteTraApp.clientToken!!
        app.await { Servers.wallet.sessions.values.firstOrNull { it.msisdn == HomeSession.MSISDN } }
        @Suppress("UNCHECKED_CAST")
        assertFalse(token in Servers.server.shared["wallet.seamlessTokens"] as Map<String, String>)
    }
}
