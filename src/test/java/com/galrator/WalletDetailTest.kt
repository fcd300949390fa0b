/*
 * Robolectric tests, built on WalletTest, of where login lands. Each UrlRefState opens a web page
 * path, a native screen or RaffleActivity. The logged-in page's buttons load their pages or
 * screens, and an account without KYC is held on the login page.
 */
package com.galrator

import com.galrator.remote.model.UrlRefState
import com.galrator.ui.raffle.RaffleActivity
import com.meltemex.gnc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail hub: the page that the host asked for (init's last argument) opens after login; the page's buttons route. */
@RunWith(RobolectricTestRunner::class)
class WalletDetailTest : WalletTest() {

    @Test
    fun theRequestedPageOpensAfterLogin() {
        // The test logs in six times (two pages, three screens and the raffle), so the limit is
        // set above that count.
        wallet.otpSendLimit = 10
        val pages = mapOf(
            UrlRefState.UPLOAD_MONEY to "/wallet/web/upload-money",
            UrlRefState.IBAN_TRANSFER to "/wallet/web/iban-transfer?selfIbanOnly=false")
        for ((state, path) in pages) {
            val detail = login(urlRefState = state)
            assertEquals(server.url + path, loadedUrl(detail))
            // The activity is torn down after each round, so the next login starts a new one and
            // the checks read its page.
            controller.pause().stop().destroy()
        }
        val screens = mapOf(UrlRefState.SEND_MONEY to R.id.contactSelectFragment,
            UrlRefState.QR_TRANSFER to R.id.qrPaymentFragment, UrlRefState.NONE to R.id.mainPageFragment)
        for ((state, screen) in screens) {
            login(urlRefState = state)
            awaitScreen(screen)
            controller.pause().stop().destroy()
        }
        login(urlRefState = UrlRefState.RAFFLE)
        // RAFFLE starts another activity rather than loading a page, so the first started intent's
        // component is checked.
        assertEquals(RaffleActivity::class.java.name, await { app.started.firstOrNull() }.component!!.className)
    }

    @Test
    fun theLoggedInPageRoutesItsButtons() {
        val detail = login()
        pressPageButton(detail) { it.uploadMoneyCallBack(true) }
        val upload = loadedUrl(detail)
        assertTrue(upload, upload.endsWith("/wallet/web/upload-money"))
        // the page loads money from the user's card into the wallet
        assertTrue(browse(upload, "cardId=K1&amount=150").contains("150 TL yüklendi. Bakiye: 650 TL"))
        // The page's text puts the balance at 650, which is 500 plus the 150 loaded, and the
        // card's limit must then read 1850.
        assertEquals(1850, wallet.account(USER).cards.single().limit)

        pressPageButton(detail) { it.mainCallBack(true) }
        assertTrue(loadedUrl(detail).endsWith("/wallet/web/login"))
        pressPageButton(detail) { it.ibanTransferCallBack(true) }
        assertTrue(loadedUrl(detail).contains("/wallet/web/iban-transfer"))
        // The page refuses the IBAN TR12 with amount 10 and shows its invalid-input message.
        assertTrue(browse(loadedUrl(detail), "iban=TR12&amount=10").contains("IBAN ya da tutar geçersiz."))
        pressPageButton(detail) { it.sendMoneyCallBack(true) }
        awaitScreen(R.id.contactSelectFragment)
    }

    @Test
    fun aUserWithoutIdentityCheckIsSentToKycFirst() {
        wallet.account(USER).kycDone = false
        val detail = login(urlRefState = UrlRefState.UPLOAD_MONEY)
        // the logged-in page opens instead of the asked one, and money moves ask for the KYC first
        assertTrue(loadedUrl(detail).endsWith("/wallet/web/login"))
        assertTrue(awaitSheet().texts().contains("Kimliğini doğrula"))
    }
}
