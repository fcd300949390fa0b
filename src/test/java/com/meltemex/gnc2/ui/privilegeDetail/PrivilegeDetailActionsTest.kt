/*
 * Signs in as the demo user, opens a privilege's detail page by link, taps its action button and
 * checks the result on screen. It then checks the home server stub's records: stock, SMS sent,
 * packages and the promo count kept in the app's settings. Some tests change the stub's stock
 * before opening the page so that the server refuses the action. The @After hook resets the intro
 * and walkthrough flags, so the next sign-in starts the same way.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.home.HomeSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privilege detail page and the actions of its buttons. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeDetailActionsTest {
    /**
     * HomeSession.end clears the intro and walkthrough flags left by the sign-in.
     */
    @After
    fun fresh() = HomeSession.end()

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    /**
     * A getter rather than a stored value, so every read returns the line's current packages on
     * the server.
     */
    private val packages get() = HomeSession.home.packages(HomeSession.MSISDN)

    @Test
    fun promoCodeIsShownCopiedAndCountedForTheRatingPrompt() {
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=kahve-indirimi")
        // A lambda, so each call reads the counter afresh. The value before the tap is taken
        // first, so the check depends on no earlier test.
        val promoCount = { runBlocking { HomeSession.component.appSettings().receivedPromoCount.first() } }
        val before = promoCount()
        app.tap("Kodu Al")
        assertTrue(app.texts().toString(), app.waitForText("KAHVE-4567-001"))
        app.tap("Kopyala")
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // Reads the first item of the clipboard's primary clip. The assertion fails if nothing was
        // copied.
        assertEquals("KAHVE-4567-001", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        // each code received counts towards the rating prompt
        assertEquals(before + 1, promoCount())
    }

    @Test
    fun qrCodeOpensItsScreenAndAnEmptyStockShowsTheServersMessage() {
        // With no stock, the QR request is refused, and the server's own message is shown.
        HomeSession.home.stock["c-sinema"] = 0
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=sinema-bileti")
        app.tap("QR Kodu Al")
        assertTrue(app.texts().toString(), app.waitForText("Bu kampanyanın kodları tükendi."))
        // Restocked to 2. One successful QR takes one code, leaving 1.
        HomeSession.home.stock["c-sinema"] = 2
        app.back()
        // The page is opened again by link, so it loads the new stock.
        app.openLink("tcellgnc://privilegeDetail?urlPostfix=sinema-bileti").tap("QR Kodu Al")
        assertTrue(app.waitForText("QR kodunu kasada okut"))
        assertEquals(1, HomeSession.home.stock["c-sinema"])
    }

    @Test
    fun smsIsSentAndTheSuccessPopupLeadsHome() {
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=kitap-sms")
        app.tap("SMS ile Gönder")
        assertTrue(app.waitForText("SMS gönderildi"))
        // The server records exactly one SMS for the line, and that SMS carries the code.
        assertEquals(listOf("Kitapçı hediye çeki kodunuz: KTP-0001"), HomeSession.home.sms[HomeSession.MSISDN])
        // The popup button's label is read from the settings by its key rather than written out
        // here.
        app.tap(getStringSetting("crack.change.popup.button.title"))
        assertTrue(app.waitForText(HomeSession.HOME_ITEM))
    }

    @Test
    fun packagePurchaseAndDataGiftReachTheBalanceAndAGiftIsGivenOnce() {
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=haftalik-paket")
        app.tap("Satın Al")
        assertTrue(app.waitForText("Paketin tanımlandı"))
        // The purchase adds exactly one package to the line's balance.
        assertEquals(listOf("Haftalık 5 GB"), packages.map { it["balancePackageName"].asString })
        app.back()
        app.openLink("tcellgnc://privilegeDetail?urlPostfix=hediye-gb").tap("Hemen Tanımla")
        // the answer names its popup: a start-app label (stubs/server/data/home/privileges.json)
        assertTrue(app.texts().toString(), app.waitForText("1 GB internet hattına tanımlandı."))
        assertEquals(listOf("Haftalık 5 GB", "Hediye 1 GB"), packages.map { it["balancePackageName"].asString })
        // A second tap on the same gift is refused, and the package count stays at 2.
        app.tap("Hemen Tanımla")
        assertTrue(app.texts().toString(), app.waitForText("Bu hediye zaten tanımlandı."))
        assertEquals(2, packages.size)
    }

    @Test
    fun anUnknownPrivilegeShowsTheServersPopup() {
        // No privilege exists under this postfix, so the page shows only the server's popup.
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=kalkti")
        assertTrue(app.texts().toString(), app.waitForText("Bu fırsat artık yok."))
    }
}
