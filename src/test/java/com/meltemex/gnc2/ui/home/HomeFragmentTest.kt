package com.meltemex.gnc2.ui.home

import com.meltemex.gnc2.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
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
    fun homeShowsTheFeedAndOpensTheLinkKeptFromTheStart() {
        // a link that arrives while the start screens are up is kept and opened once home shows: the game list
        val app = HomeSession.start(keptLink = "tcellgnc://gameList?segmentType=GNC")
        assertTrue(app.texts().toString(), app.waitForText("Bilgi Yarışması"))
        assertTrue(app.texts().any { it.contains("Kelime Avı") })
        app.back()
        // hero banner, highlights (from their own call) and the advantages section
        assertTrue(app.waitForText(HomeSession.HOME_ITEM))
        assertTrue(app.texts().any { it.contains("Sinema Bileti 1 Alana 1 Bedava") })
        assertTrue(app.texts().any { it.contains("Kitapçıda Hediye Çeki") })
        // a highlight tap is reported with its offer id and opens the privilege
        app.tap("Sinema Bileti 1 Alana 1 Bedava")
        assertEquals(listOf("7002"), HomeSession.home.highlightReports)
        assertTrue(Servers.server.log.contains("GET /gnc_native/privilege/v2/detail"))
    }

    @Test
    fun anAppLinkIsLookedUpAndAnUnknownOneLeavesHomeAsItIs() {
        val app = HomeSession.open("tcellgnc://app2app?appLink=https://link.example/nereye")
        assertTrue(Servers.server.log.contains("GET /gnc_native/deep-link/guest/v10/deep-link"))
        assertTrue(app.texts().any { it.contains(HomeSession.HOME_ITEM) })
        app.openLink("tcellgnc://app2app?appLink=https://link.example/firsat/kahve")
        assertTrue(app.texts().toString(), app.waitForText("Kodu Al"))
    }
}
