package com.meltemex.gnc2.ui.home

import android.content.Intent
import com.galrator.ElteTraApp
import com.galrator.ui.GalratorActivity
import com.meltemex.gnc2.Servers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** Signs in, forgets what the start opened, opens [link] and returns the activities it started. */
    private fun started(link: String): List<Intent> {
        val app = HomeSession.start()
        val drain = { generateSequence { shadowOf(app.activity).nextStartedActivity }.toList() }
        drain()
        app.openLink(link).waitFor(1500)
        return drain()
    }

    @Test
    fun theGamesLinkOpensTheGameCenter() {
        val intents = started("tcellgnc://gameCenter")
        // the app's start initialised the SDK with its own key: the game server served that app's config
        assertTrue(Servers.server.log.toString(), Servers.server.log.contains("GET /game/api/v1/app/config/info"))
        assertEquals(listOf(HomeActivity::class.java.name), intents.map { it.component?.className })
    }

    @Test
    fun theWalletLinkOpensTheWalletWithItsSeamlessToken() {
        val intents = started("tcellgnc://galrator")
        assertTrue(Servers.server.log.toString(), Servers.server.log.contains("GET /gnc_native/seamless/v10/token"))
        assertEquals(listOf(GalratorActivity::class.java.name), intents.map { it.component?.className })
        // the token the wallet starts with is one the wallet's server takes, for the signed-in line
        @Suppress("UNCHECKED_CAST")
        val walletTokens = Servers.server.shared["wallet.seamlessTokens"] as Map<String, String>
        assertTrue(walletTokens[ElteTraApp.clientToken!!]!!.endsWith(HomeSession.MSISDN))
    }
}
