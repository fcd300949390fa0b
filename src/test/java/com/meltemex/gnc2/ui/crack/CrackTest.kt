/*
 * Exercises the crack-egg page reached by link, each test on a line of its own: a corporate line
 * is told why it cannot play, the paid extra egg is bought only once the contract is accepted, and
 * the contract opens from the buy popup. lineWithDays writes the two crack days into the stub
 * CrackServer before signing in, and CrackSession.call joins today's campaign from outside the
 * app, so the page opens with today's egg already cracked and offers the extra egg. The assertions
 * then read back the stub's counters and its request log.
 */
package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.meltemex.gnc2.ui.crack.CrackSession.sees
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

/** The crack-egg page, reached from home by its link (tcellgnc://crack): a line that may not play, and the paid offer. */
@RunWith(RobolectricTestRunner::class)
class CrackTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    /**
     * Crack days are set relative to this day, so that today is one of the line's crack days in
     * these tests.
     */
    private val today: DayOfWeek = LocalDate.now().dayOfWeek

    /** A line whose two crack days are [first] and [second]. */
    private fun lineWithDays(msisdn: String, first: DayOfWeek, second: DayOfWeek) = line(msisdn).also {
        // getOrPut keeps any CrackUser already stored for the number and overwrites only its two
        // days.
        crack.crackUsers.getOrPut(it) { com.meltemex.gnc2.stubs.CrackServer.CrackUser() }.apply { firstDay = first; secondDay = second }
    }

    @Test
    fun aCorporateLineIsToldWhyItCannotPlay() {
        // The lambda edits the copy of the demo user's JSON before it is stored, here marking the
        // line as corporate.
        val app = open(line("5553000001") { addProperty("customerType", "CORPORATE") }, "tcellgnc://crack")
        sees(app, "Kurumsal hatlar katılamıyor")
    }

    @Test
    fun thePaidCrackIsBoughtOnlyAfterTheContract() {
        val msisdn = lineWithDays("5553000005", today, today.plus(3))
        // Joining as REGULAR with the line's own token cracks today's egg on the server, so the
        // page opens offering the extra egg; 200 shows that the stub accepted the join.
        assertEquals(200, CrackSession.call(msisdn, "POST", "crack/v11/join-campaign?crackStatus=REGULAR"))
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Ekstra yumurta al")
        // tapLast is used because the text shows more than once; the last control showing it is
        // the button.
        CrackSession.tapLast(app, "Ekstra yumurta al")
        sees(app, "Ekstra yumurta ücreti faturana yansır.")
        // Buy stays off until the contract is accepted
        assertFalse(CrackSession.enabled(app, "Satın al"))
        // tapCheckbox ticks the first toggleable node on screen, the contract consent, after which
        // Satın al takes the tap.
        CrackSession.tapCheckbox(app).tap("Satın al")
        sees(app, "Ekstra yumurtan hazır")
        assertEquals(1, crack.crackUsers.getValue(msisdn).extraCracks)
        // The purchase is a PUT to join-campaign, so exactly one extra egg and exactly one PUT
        // show it was bought once.
        assertEquals(1, requests("PUT /gnc_native/crack/v11/join-campaign").size)
    }

    @Test
    fun theEggCrackedStaysCrackedBackFromTheContract() {
        // Here today's egg is cracked inside the app, not by a call beforehand.
        val app = open(lineWithDays("5553000007", today, today.plus(3)), "tcellgnc://crack")
        sees(app, "Bugün yumurta günün!")
        app.tap("Yumurta")
        sees(app, "Ekstra yumurta al")
        CrackSession.tapLast(app, "Ekstra yumurta al").tap("Sözleşmeyi okudum")
        sees(app, "Ücret")
        // Returning from the contract page must leave today's egg cracked, so the page offers the
        // extra egg and not today's egg again.
        app.back()
        sees(app, "Ekstra yumurta al")
        assertFalse(app.texts().contains("Bugün yumurta günün!"))
    }

    @Test
    fun theContractOfTheOfferOpensFromTheBuyPopup() {
        val msisdn = lineWithDays("5553000006", today, today.plus(3))
        CrackSession.call(msisdn, "POST", "crack/v11/join-campaign?crackStatus=REGULAR")
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Ekstra yumurta al")
        CrackSession.tapLast(app, "Ekstra yumurta al").tap("Sözleşmeyi okudum")
        sees(app, "Ücret")
        // "Kullanım" is a second text of the contract page, checked beside the fee to show that
        // more of the page loaded.
        assertTrue(app.texts().contains("Kullanım"))
    }
}
