/*
 * Drives the World Cup wake-up page. The first test confirms, cancels, sets and removes a call for
 * a match, checking both the request log and the server's list of calls in crack.wakeUpCalls. The
 * second test checks that the kickoff time follows the JVM's default time zone, which it changes
 * and then restores.
 */
package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.meltemex.gnc2.ui.crack.CrackSession.sees
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** The match wake-up calls (tcellgnc://worldCupWakeUp): a call is set for a match after confirming, and removed. */
@RunWith(RobolectricTestRunner::class)
class WorldCupTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    @Test
    fun aWakeUpCallIsSetAfterConfirmingAndRemoved() {
        val me = line("5553300001")
        val app = open(me, "tcellgnc://worldCupWakeUp")
        sees(app, "Brezilya")
        // Taps the control next to the match's wake-up label, which opens the confirmation dialog.
        CrackSession.tapBeside(app, "Beni uyandır")
        sees(app, "Türkiye - Brezilya maçı için seni arayarak uyandıracağız.")
        // Changing one's mind: nothing is sent
        app.tap("Vazgeç")
        assertFalse(app.texts().contains("Uyandırma kurulsun mu?"))
        // Because the dialog was dismissed, no world-cup request was logged at all.
        assertTrue(requests("/world-cup/").isEmpty())

        CrackSession.tapBeside(app, "Beni uyandır").tap("Kur")
        sees(app, "Uyandırma kuruldu")
        // After confirming, the server holds exactly one match id for the line.
        assertEquals(setOf("101"), crack.wakeUpCalls.getValue(me).toSet())

        app.tap("Tamam")
        // With a call already set, the same control offers removal, so the dialog's button is
        // Kaldır instead of Kur.
        CrackSession.tapBeside(app, "Beni uyandır").tap("Kaldır")
        sees(app, "Uyandırma kaldırıldı")
        assertTrue(crack.wakeUpCalls.getValue(me).isEmpty())
    }

    @Test
    fun theKickoffIsShownInThePhonesTimeZone() {
        // Türkiye - Brezilya starts at 18:00 UTC (stubs/server/data/crack/cms.json), 21:00 on a phone in Istanbul
        val zone = TimeZone.getDefault()
        // The default zone is process-wide, so the finally block puts it back. Otherwise later
        // tests would run in Istanbul time.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"))
        try {
            val app = open(line("5553300002"), "tcellgnc://worldCupWakeUp")
            sees(app, "Brezilya")
            sees(app, "21:00")
            // The raw UTC time must appear in no text on the screen, not even inside a longer
            // string.
            assertFalse(app.texts().any { "18:00" in it })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
