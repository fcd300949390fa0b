package com.meltemex.gnc2.ui.invoice

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun theUnpaidBillIsPickedFirstAndAnotherMonthCanBeOpened() {
        val app = AccountSession.open("tcellgnc://invoice")
        assertTrue(app.texts().toString(), app.waitForText("Faturalarım"))
        // the unpaid bill is the recent one, with its due date and the pay button
        assertTrue(app.waitForText("Eylül faturası"))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Ödenmedi", "Faturanı öde")))
        assertTrue(app.texts().any { it.contains("20 Eylül 2026") })
        // a paid month's bar shows that bill, without the pay button
        app.tap("180.5 TL")
        assertTrue(app.waitForText("Temmuz faturası"))
        assertTrue(app.texts().contains("Ödendi"))
        assertTrue(app.texts().none { it == "Faturanı öde" })
    }
}
