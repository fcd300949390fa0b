/*
 * Checks the balance page opened by link: the signed-in line's packages are all listed at first,
 * the Dakika filter keeps only the minute package with its usage figure, and a line with no
 * packages gets the empty-state message.
 */
package com.meltemex.gnc2.ui.balance

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun packagesAreListedAndFilteredByType() {
        val app = AccountSession.open("tcellgnc://balance")
        // all packages first, a limitless one with the limitless title
        assertTrue(app.texts().toString(), app.waitForText("Aylık 10 GB"))
        assertTrue(app.texts().containsAll(listOf("Her yöne 500 dk", "GNÇ SMS", "Sınırsız")))
        app.tap("Dakika")
        assertTrue(app.texts().contains("Her yöne 500 dk"))
        // After filtering, the data package must be gone; the message prints the whole screen if
        // it is not.
        assertTrue(app.texts().toString(), app.texts().none { it == "Aylık 10 GB" })
        // The filtered view shows the minute package's usage against its 500-minute size.
        assertTrue(app.texts().contains("320DK / 500DK"))
    }

    @Test
    fun aLineWithoutPackagesSaysSo() {
        // The second argument signs in as another line, 5550001122, which the test expects to hold
        // no packages.
        val app = AccountSession.open("tcellgnc://balance", "5550001122")
        assertTrue(app.texts().toString(), app.waitForText("Tanımlı paketin yok"))
    }
}
