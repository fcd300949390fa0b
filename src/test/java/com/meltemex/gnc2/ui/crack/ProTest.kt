package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.meltemex.gnc2.ui.crack.CrackSession.sees
import com.meltemex.gnc2.ui.pro.common.utils.MonthEnum
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The monthly missions page (tcellgnc://ekstra): missions, the month's reward and the badges. */
@RunWith(RobolectricTestRunner::class)
class ProTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    @Test
    fun theRewardOpensWhenTheMissionsAreDoneAndIsClaimedOnce() {
        val me = line("5553200001")
        val app = open(me, "tcellgnc://ekstra")
        sees(app, "Joker görev")
        assertTrue(app.texts().contains("0 / 4"))
        app.tap("Ödül")
        sees(app, "Ödül Kilitli")
        // A locked reward takes no tap
        assertFalse(CrackSession.enabled(app, "Ödül Kilitli"))

        // The month's missions done: three cracks, a friend who came, a wake-up call
        crack.extraUser(me).progress.putAll(mapOf("crack.cracks" to 3, "referral.uses" to 1, "worldcup.calls" to 1))
        val done = open(me, "tcellgnc://ekstra")
        sees(done, "Ekstra kullanıcı")
        CrackSession.tapLast(done, "Ödül", exact = true)
        sees(done, "Ödülü Al")
        done.tap("Ödülü Al")
        sees(done, "Ödül Alındı")
        assertTrue(YearMonth.now() in crack.extraUser(me).claimed)

        // The badges tab asks for the months the line was Ekstra in
        CrackSession.tapLast(done, "Rozetler", exact = true)
        assertTrue(requests("GET /gnc_native/extra/v10/history").isNotEmpty())
        assertTrue(requests("POST /gnc_native/extra/v10/claim").size == 1)
    }

    @Test
    fun theHeaderIsDrawnOnce() {
        val app = open(line("5553200003"), "tcellgnc://ekstra")
        sees(app, "Joker görev")
        assertEquals(1, CrackSession.count(app, "Ekstra'ya hoş geldin"))
    }

    // A phone of today's height: on Robolectric's default screen (470dp) the header leaves room for one mission only
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun theMissionsAndTheBadgesOfPastMonthsShow() {
        val me = line("5553200002")
        // A month earlier this year in which the line was Ekstra (in January: another month)
        val past = if (YearMonth.now().monthValue == 1) 2 else 1
        crack.extraUser(me).proMonths += past
        val app = open(me, "tcellgnc://ekstra")
        sees(app, "Joker görev")
        listOf("Yumurta kır", "Arkadaşını davet et", "Maç uyandırması kur").forEach { sees(app, it) }

        // The badges tab shows the year's months from the history; only the Ekstra month wears the Ekstra badge
        CrackSession.tapLast(app, "Rozetler", exact = true)
        sees(app, MonthEnum.entries[past - 1].name)
        assertEquals(1, CrackSession.count(app, "Ekstra rozeti"))
    }
}
