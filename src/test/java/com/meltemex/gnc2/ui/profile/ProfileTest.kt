/*
 * Opens the profile screen through its deep link for a postpaid and a prepaid account session and
 * checks what it shows against the stub servers. The checks cover the package balance, the bill or
 * the remaining credit, and the account menu. The customer care entry must leave the app with a
 * dial intent for its number.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Intent
import com.meltemex.gnc2.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun postpaidProfileShowsItsPackagesItsBillAndTheAccountMenu() {
        val app = AccountSession.open("tcellgnc://profile")
        assertTrue(app.texts().toString(), app.waitForText("Profilim"))
        // the balance tile pages through the packages, data first, the remaining amount grouped by thousands
        assertTrue(app.waitForText("Aylık 10 GB"))
        // The remaining amount must appear as a text of its own, exactly equal, with a dot as the
        // thousands separator, so a value such as 6144 reads 6.144.
        assertTrue(app.texts().toString(), app.texts().any { it == "6.144" })
        // the amount tile shows the unpaid bill
        assertTrue(app.waitForText("212.75"))
        assertTrue(app.texts().containsAll(listOf("Uygulama ayarları", "Müşteri hizmetleri", "Çıkış yap")))
    }

    @Test
    fun prepaidProfileShowsTheRemainingTlInsteadOfABill() {
        val app = AccountSession.open("tcellgnc://profile", AccountSession.PREPAID)
        assertTrue(app.texts().toString(), app.waitForText("Haftalık 2 GB"))
        assertTrue(app.waitForText("42.5"))
        // The check uses contains rather than equality, so the postpaid bill amount must be absent
        // even as part of a longer text.
        assertTrue(app.texts().none { it.contains("212.75") })
    }

    @Test
    fun customerCareOpensTheDialerWithItsNumber() {
        val app = AccountSession.open("tcellgnc://profile")
        assertTrue(app.waitForText("Müşteri hizmetleri"))
        app.tap("Müşteri hizmetleri")
        val dial = app.outside.single().first.intent
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08501234567", dial.dataString)
    }
}
