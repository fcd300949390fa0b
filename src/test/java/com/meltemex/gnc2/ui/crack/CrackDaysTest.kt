package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.stubs.CrackServer
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.meltemex.gnc2.ui.crack.CrackSession.sees
import com.sysabex.data.network.dto.crack.translateDaysInTurkishCapitalized
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The crack days, from home by the crack link (tcellgnc://crack): the first egg reveals them, a crack day's egg is
 * cracked once, and the days are changed on the change-day page. The day-reveal and prize videos play to their end.
 */
@RunWith(RobolectricTestRunner::class)
class CrackDaysTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    private val today: DayOfWeek = LocalDate.now().dayOfWeek

    /** A line whose two crack days are [first] and [second]. */
    private fun lineWithDays(msisdn: String, first: DayOfWeek, second: DayOfWeek) = line(msisdn).also {
        crack.crackUsers.getOrPut(it) { CrackServer.CrackUser() }.apply { firstDay = first; secondDay = second }
    }

    private fun DayOfWeek.tab() = name.translateDaysInTurkishCapitalized().uppercase(Locale("tr"))

    @Test
    fun theFirstEggRevealsTheTwoCrackDays() {
        val msisdn = line("5553100001")
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Günlerimi keşfet")
        // The egg of the first page does nothing: only the next page's egg opens
        app.tap("Yumurta")
        assertTrue(app.texts().contains("Günlerimi keşfet"))
        assertEquals(0, requests("POST /gnc_native/crack/v10/crack-day").size)

        app.tap("Günlerimi keşfet").tap("Yumurta")
        sees(app, "Yumurta günlerin belli oldu")
        assertTrue(app.texts().toString(), app.texts().any { today.tab() in it })
        assertEquals(today, crack.crackUsers.getValue(msisdn).firstDay)

        // Today is one of the days: the crack page offers today's egg
        app.tap("Yumurtama git")
        sees(app, "Bugün yumurta günün!")
    }

    @Test
    fun todaysEggIsCrackedOnce() {
        val msisdn = lineWithDays("5553100002", today, today.plus(3))
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Bugün yumurta günün!")
        app.tap("Yumurta")
        // the prize video plays, then the prize shows
        sees(app, "1 GB internet")
        assertTrue(LocalDate.now() in crack.crackUsers.getValue(msisdn).crackedDays)

        // Back on the page, today's egg is not offered again
        app.openLink("tcellgnc://crack")
        sees(app, "Ekstra yumurta al")
        assertFalse(app.texts().contains("Bugün yumurta günün!"))
    }

    @Test
    fun anEggCrackedMeanwhileIsRefused() {
        val msisdn = lineWithDays("5553100003", today, today.plus(3))
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Bugün yumurta günün!")
        // today's egg is cracked on another device while this page shows it
        assertEquals(200, CrackSession.call(msisdn, "POST", "crack/v11/join-campaign?crackStatus=REGULAR"))
        app.tap("Yumurta")
        sees(app, "Bugünün yumurtasını zaten kırdın.")
        assertEquals(1, crack.crackUsers.getValue(msisdn).cracks.size)
    }

    @Test
    fun theWaitingPageNamesADayInsideTheOtherOnce() {
        // Cumartesi holds Cuma (Pazartesi holds Pazar): the text after the second day is still whole
        val (first, second) = if (today in listOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)) DayOfWeek.MONDAY to DayOfWeek.SUNDAY
            else DayOfWeek.SATURDAY to DayOfWeek.FRIDAY
        val app = open(lineWithDays("5553100011", first, second), "tcellgnc://crack")
        val (f, s) = first.name.translateDaysInTurkishCapitalized() to second.name.translateDaysInTurkishCapitalized()
        sees(app, "Yumurtanı her hafta $f ve $s günleri kırabilirsin.")
    }

    @Test
    fun theCrackDaysChangeAfterConfirming() {
        // a tap finds "Pazar" (Sunday) inside "Pazartesi", so the two days tapped below are never Sunday
        val base = if (today == DayOfWeek.FRIDAY || today == DayOfWeek.SATURDAY) today.plus(2) else today
        val msisdn = lineWithDays("5553100004", base.plus(1), base.plus(4))
        val app = open(msisdn, "tcellgnc://crack")
        sees(app, "Günleri değiştir")
        CrackSession.tapLast(app, "Günleri değiştir")
        sees(app, "Günlerini değiştir")
        // Saving without a change does nothing
        app.tap("Günleri kaydet")
        assertFalse(app.waitForText("Günlerin değişsin mi?", 1500))

        val newDay = base.plus(2)
        app.tap(base.plus(1).tab()).tap(newDay.tab())
        app.tap("Günleri kaydet")
        sees(app, "Günlerin değişsin mi?")
        app.tap("Değiştir")
        sees(app, "Günlerin değişti")
        assertEquals(newDay, crack.crackUsers.getValue(msisdn).firstDay)
        assertEquals(base.plus(4), crack.crackUsers.getValue(msisdn).secondDay)
    }
}
