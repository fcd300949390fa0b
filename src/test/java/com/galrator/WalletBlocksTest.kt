package com.galrator

import android.content.Intent
import com.meltemex.gnc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A changed SIM card blocks the wallet: the IVR screen (call the call centre) or the SIM-change warning. */
@RunWith(RobolectricTestRunner::class)
class WalletBlocksTest : WalletTest() {

    @Test
    fun aSimChangeWaitingForTheCallCentreShowsTheIvrScreen() {
        wallet.account(USER).ivrBlocked = true
        openWallet()
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        typeInto(pinScreen, R.id.createPassEt, "258014")
        click(pinScreen, R.id.btnNext)

        val ivr = awaitScreen(R.id.ivrSimChangeFragment)
        assertTrue(texts(ivr.requireView()).any { it.contains("SIM Kart") })
        click(ivr, R.id.ivrCallButton)
        // the dialer is another app: the driver records the intent
        val dial = await { app.outside.lastOrNull() }.first.intent
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08505550123", dial.data.toString())
        // no SMS code went out, and the session stays unauthenticated
        assertNull(wallet.lastOtp(USER))
        assertEquals("WAITING_PIN_VALIDATION", wallet.sessions.values.single().state)
    }

    @Test
    fun aRecentSimChangeIsWarnedOnThePinScreen() {
        wallet.account(USER).simChangeBlocked = true
        openWallet()
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        typeInto(pinScreen, R.id.createPassEt, "258014")
        click(pinScreen, R.id.btnNext)

        val sheet = awaitSheet()
        assertTrue(sheet.texts().contains("SIM kartın yakın zamanda değiştiği için işlem yapamazsın."))
        tap(sheet.requireView().findViewById(R.id.firstButton))
        await { sheet.isAdded.not().takeIf { it } }
        // still on the PIN screen, with no SMS code sent
        assertEquals(R.id.entryPasswordFragment, navHost.navController.currentDestination!!.id)
        assertNull(wallet.lastOtp(USER))
    }
}
