/*
 * Tests the search screen, opened by deep link on a home session. A typed search must list its
 * matches or, when nothing matches, show the suggested privileges. A voice search must search the
 * recognized words, or show a popup when recognition fails. The home session is ended after each
 * test, so the next test opens a fresh one.
 */
package com.meltemex.gnc2.ui.search

import android.speech.SpeechRecognizer
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.home.HomeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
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
    fun textSearchListsMatchesAndSuggestsWhenNothingMatches() {
        val app = HomeSession.open("tcellgnc://search")
        // The search button is found by its accessibility text read from the settings, not by a
        // fixed label.
        val search = getStringSetting("voice.access.search")
        // an empty field searches nothing
        val searches = { Servers.server.log.count { it.startsWith("GET /gnc_native/search/") } }
        val before = searches()
        app.tap(search)
        assertEquals(before, searches())
        app.type(null, "müzik").tap(search)
        assertTrue(app.texts().toString(), app.waitForText("Müzik Üyeliği 3 Ay Bedava"))
        // The home item must be absent when there is a match, which tells the result list apart
        // from the no-match suggestions checked next.
        assertTrue(app.texts().none { it.contains(HomeSession.HOME_ITEM) })
        // no match: the suggested privileges and the link to all privileges instead
        app.type(null, "yokyok").tap(search)
        assertTrue(app.waitForText("Tüm ayrıcalıklar"))
        assertTrue(app.texts().any { it.contains(HomeSession.HOME_ITEM) })
    }

    @Test
    fun voiceSearchSearchesWhatWasSaidAndAFailedAttemptShowsItsPopup() {
        val app = HomeSession.open("tcellgnc://search")
        // the user allows the microphone when the app asks, and speaks
        app.tap("Sesle ara").phone.say("sinema")
        assertTrue(app.texts().toString(), app.waitForText("Sinema Bileti 1 Alana 1 Bedava"))
        app.tap("Sesle ara")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertTrue(app.waitForText("Seni duyamadık"))
    }
}
