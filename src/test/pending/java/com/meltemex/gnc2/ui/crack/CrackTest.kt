package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.sysabex.data.network.dto.crack.translateDaysInTurkishCapitalized
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crack-egg page, reached from home by its link (tcellgnc://crack), for lines in each state of the weekly game. */
@RunWith(RobolectricTestRunner::class)
class CrackTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    private val today: DayOfWeek = LocalDate.now().dayOfWeek

    /** A line whose two crack days are [first] and [second]. */
    private fun lineWithDays(msisdn: String, first: DayOfWeek, second: DayOfWeek) = line(msisdn).also {
        crack.crackUsers.getOrPut(it) { com.meltemex.gnc2.stubs.CrackServer.CrackUser() }.apply { firstDay = first; secondDay = second }
    }

    @Test
    fun statusShowsTheDaysAndTheCountdownOrWhyALineCannotPlay() {
        val app = open(lineWithDays("5553000001", today.plus(1), today.plus(4)), "tcellgnc://crack")
        assertTrue(app.waitForText("Yumurta günlerin"))
        assertTrue(app.texts().any { it.startsWith("Sıradaki yumurtana 0 gün") })
        assertTrue(app.texts().toString(), app.texts().any { today.plus(1).name.translateDaysInTurkishCapitalized() in it })

        // The same line once it is a corporate line: the page says why it cannot play
        (Servers.server.shared["app.server"] as com.meltemex.gnc2.stubs.AppServer).users.getValue("5553000001")
            .addProperty("customerType", "CORPORATE")
        app.openLink("tcellgnc://crack")
        assertTrue(app.waitForText("Kurumsal hatlar katılamıyor"))
    }

    @Test
    fun theFirstEggRevealsTheTwoCrackDays() {
        val app = open(line("5553000003"), "tcellgnc://crack")
        assertTrue(app.waitForText("Günlerimi keşfet"))
        // Tapping the egg on the first page does nothing: only the next page's egg opens
        app.tap("Yumurta")
        assertTrue(app.texts().contains("Günlerimi keşfet"))
        app.tap("Günlerimi keşfet").tap("Yumurta")
        assertTrue(app.waitForText("Yumurta günlerin belli oldu"))
        assertTrue(app.texts().any { today.name.translateDaysInTurkishCapitalized() in it })
        assertEquals(today, crack.crackUsers.getValue("5553000003").firstDay)

        app.tap("Yumurtama git")
        assertTrue(app.waitForText("Bugün yumurta günün!"))
    }

    @Test
    fun todaysEggIsCrackedOnceAndLeavingWithAnOfferAsks() {
        val app = open(lineWithDays("5553000004", today, today.plus(3)), "tcellgnc://crack")
        assertTrue(app.waitForText("Bugün yumurta günün!"))
        app.tap("Yumurta")
        assertTrue(app.waitForText("1 GB internet"))
        assertTrue(LocalDate.now() in crack.crackUsers.getValue("5553000004").crackedDays)
        // The prize page comes with the paid offer; closing the page then asks about the offer instead of leaving
        app.tap("Kapat")
        assertTrue(app.waitForText("Ekstra yumurtayı al"))

        // Back on the page, today's egg is not offered again
        app.openLink("tcellgnc://crack")
        assertTrue(app.waitForText("Ekstra yumurta al"))
        assertFalse(app.texts().contains("Bugün yumurta günün!"))
    }

    @Test
    fun thePaidCrackIsBoughtOnlyAfterTheContract() {
        val msisdn = lineWithDays("5553000005", today, today.plus(3))
        assertEquals(200, CrackSession.call(msisdn, "POST", "crack/v11/join-campaign?crackStatus=REGULAR"))
        val app = open(msisdn, "tcellgnc://crack")
        assertTrue(app.waitForText("Ekstra yumurta al"))
        app.tap("Ekstra yumurta al")
        assertTrue(app.waitForText("Ekstra yumurta ücreti faturana yansır."))
        // Buy stays off until the contract is accepted
        assertFalse(CrackSession.enabled(app, "Satın al"))
        CrackSession.tapCheckbox(app).tap("Satın al")
        assertTrue(app.waitForText("Ekstra yumurtan hazır"))
        assertEquals(1, crack.crackUsers.getValue(msisdn).extraCracks)
        assertEquals(1, requests("PUT /gnc_native/crack/v11/join-campaign").size)

        app.tap("Yumurtama git")
        assertTrue(app.waitForText("Ekstra yumurtan hazır!"))
    }

    @Test
    fun theContractOfTheOfferOpensFromTheBuyPopup() {
        val msisdn = lineWithDays("5553000006", today, today.plus(3))
        CrackSession.call(msisdn, "POST", "crack/v11/join-campaign?crackStatus=REGULAR")
        val app = open(msisdn, "tcellgnc://crack")
        assertTrue(app.waitForText("Ekstra yumurta al"))
        app.tap("Ekstra yumurta al").tap("Sözleşmeyi okudum")
        assertTrue(app.waitForText("Ücret"))
        assertTrue(app.texts().contains("Kullanım"))

        // A contract link of an offer the line does not have
        app.openLink("tcellgnc://catlatAgreement?crackUniqueId=999")
        assertTrue(app.waitForText("Sözleşme bulunamadı."))
    }

    @Test
    fun theCrackDaysChangeAfterConfirming() {
        val msisdn = lineWithDays("5553000007", today.plus(1), today.plus(4))
        val app = open(msisdn, "tcellgnc://crack")
        assertTrue(app.waitForText("Günleri değiştir"))
        app.tap("Günleri değiştir")
        assertTrue(app.waitForText("Günlerini değiştir"))
        // Saving without a change does nothing
        app.tap("Günleri kaydet")
        assertFalse(app.texts().contains("Günlerin değişsin mi?"))

        val newDay = today.plus(2)
        app.tap(today.plus(1).name.translateDaysInTurkishCapitalized().uppercase(java.util.Locale("tr")))
        app.tap(newDay.name.translateDaysInTurkishCapitalized().uppercase(java.util.Locale("tr")))
        app.tap("Günleri kaydet")
        assertTrue(app.waitForText("Günlerin değişsin mi?"))
        app.tap("Değiştir")
        assertTrue(app.waitForText("Günlerin değişti"))
        assertEquals(newDay, crack.crackUsers.getValue(msisdn).firstDay)
    }
}
