/*
 * Drives the app through deep links and checks where each one lands. An external link has its
 * encoded target decoded and handed to a browser intent, and a profile-info link is routed to the
 * profile edit screen. A link that arrives after the last activity finished restarts the launcher
 * activity with that link. The stub servers are started once for the class before its tests run.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Intent
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun aServerButtonOpensTheBrowserWithItsDecodedLink() {
        // The link parameter is percent-encoded, and the test expects it decoded exactly once, so
        // %3A%2F%2F becomes :// and %3F becomes ? in the browser intent's data.
        val app = AccountSession.open("tcellgnc://external?link=https%3A%2F%2Fexample.com%2Fkampanya%3Fid%3D7")
        val browser = app.outside.single().first.intent
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/kampanya?id=7", browser.dataString)
    }

    @Test
    fun aProfileInfoLinkOpensTheProfileEditScreenNotTheProfile() {
        val app = AccountSession.open("tcellgnc://profileInfo")
        assertTrue(app.texts().toString(), app.waitForText("Profili düzenle"))
    }

    @Test
    fun aLinkWhileTheAppIsClosedStartsItAgainWithTheLink() {
        val app = AppDriver.launch()
        val closed = app.activity
        // the user leaves the app: its last activity finishes (as back on its first screen does)
        closed.finish()
        // Only log entries after this index count, so a start-app request made by the first launch
        // cannot satisfy the wait at the end of the test.
        val before = Servers.server.log.size
        app.openLink("tcellgnc://profileEdit")
        // the launcher activity starts anew with the link, and the app starts again (splash loads the content)
        val start = app.tasks.first()
        assertNotSame(closed, start.controller.get())
        assertEquals("tcellgnc://profileEdit", start.intent.dataString)
        app.await { Servers.server.log.drop(before).contains("GET /gnc_native/start-app/v10/start-app").takeIf { it } }
    }
}
