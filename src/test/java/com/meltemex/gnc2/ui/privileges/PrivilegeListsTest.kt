package com.meltemex.gnc2.ui.privileges

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.home.HomeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privilege list, the favourites list (from the home heart) and the campaign codes. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeListsTest {
    @After
    fun fresh() = HomeSession.end()

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun privilegeListShowsTheSegmentsPrivilegesAndOpensOne() {
        val app = HomeSession.open("tcellgnc://privilegeList?segmentType=GNC")
        assertTrue(app.texts().toString(), app.waitForText("Haftalık 5 GB Paket"))
        assertTrue(app.texts().any { it.contains("Tüm ayrıcalıklar") })
        app.tap("Müzik Üyeliği 3 Ay Bedava")
        // the detail's swipe button, which asks for the PIN
        assertTrue(app.waitForText("Kodu almak için kaydır"))
    }

    @Test
    fun favouritesListKeepsWhatTheDetailAddedUntilItIsRemoved() {
        val app = HomeSession.open("tcellgnc://privilegeDetail?urlPostfix=sinema-bileti")
        app.tap("Favorilere ekle")
        assertEquals(listOf("p-sinema"), HomeSession.home.favourites[HomeSession.MSISDN]?.map { it["favouriteUniqueId"].asString })
        app.back()
        // the heart on home opens the favourites
        app.tap("Favorilerim")
        assertTrue(app.texts().toString(), app.waitForText("Sinema Bileti 1 Alana 1 Bedava"))
        assertTrue(app.texts().none { it.contains("Henüz favorin yok") })
        app.tap("Sinema Bileti 1 Alana 1 Bedava")
        app.tap("Favorilerden çıkar")
        // back to home (detail, then favourites) and the list again, fetched anew
        app.back().back()
        app.openLink("tcellgnc://favoriteList")
        assertTrue(app.waitForText("Henüz favorin yok"))
    }

    @Test
    fun campaignCodesListTheCodesTaken() {
        // no codes yet: an empty history; after a code is taken it is listed with its campaign's name
        val app = HomeSession.open("tcellgnc://campaignCodes")
        assertTrue(app.texts().none { it.contains(HomeSession.HOME_ITEM) })
        app.back()
        app.openLink("tcellgnc://privilegeDetail?urlPostfix=kahve-indirimi").tap("Kodu Al")
        assertTrue(app.waitForText("KAHVE-"))
        app.back()
        app.openLink("tcellgnc://campaignCodes")
        assertTrue(app.texts().toString(), app.waitForText(HomeSession.HOME_ITEM))
        assertTrue(app.texts().any { it.contains("tarihine kadar geçerli") })
    }
}
