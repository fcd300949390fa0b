package com.meltemex.gnc2.ui.crack

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import java.time.YearMonth
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        assertTrue(app.waitForText("Yumurta kır"))
        assertTrue(app.texts().contains("Arkadaşını davet et"))
        app.tap("Ödül")
        assertTrue(app.waitForText("Ödül Kilitli"))
        // A locked reward takes no tap
        assertFalse(CrackSession.enabled(app, "Ödül Kilitli"))

        // The month's missions done: three cracks, a friend who came, a wake-up call
        crack.extraUser(me).progress.putAll(mapOf("crack.cracks" to 3, "referral.uses" to 1, "worldcup.calls" to 1))
        app.openLink("tcellgnc://ekstra")
        assertTrue(app.waitForText("Rozeti"))
        app.waitFor(3000).tap("Ödül")
        assertTrue(app.waitForText("Ödülü Al"))
        app.tap("Ödülü Al")
        assertTrue(app.waitForText("Ödül Alındı"))
        assertTrue(YearMonth.now() in crack.extraUser(me).claimed)

        app.tap("Rozetler")
        assertTrue(app.waitForText(java.time.LocalDate.now().monthValue.let { com.meltemex.gnc2.ui.pro.common.utils.MonthEnum.entries[it - 1].name }))
        assertTrue(requests("GET /gnc_native/extra/v10/history").isNotEmpty())
        assertTrue(requests("POST /gnc_native/extra/v10/claim").size == 1)
    }
}
