package com.meltemex.gnc2.ui.profile

import android.content.Intent
import android.net.Uri
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.MainActivity
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.stubs.appSessions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkTest {
    @Before
    fun servers() {
        Servers.start()
    }

    @Test
    fun aLinkFromOutsideStartsTheAppOnItsScreen() {
        val token = "account-link-" + System.nanoTime()
        Servers.server.appSessions()[token] = AccountSession.POSTPAID
        AccountSession.component.tokenStoreProvider.get().setToken(token)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tcellgnc://invoice")).setPackage("com.meltemex.gnc2")
        val app = AppDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
        assertTrue(app.texts().toString(), app.waitForText("Faturalarım", 15000))
    }

    @Test
    fun anAppLinkIsResolvedByTheServerAndAnUnknownOneOpensNothing() {
        val app = AccountSession.open("https://link.example/firsatlar")
        assertTrue(Servers.server.log.any { it.startsWith("GET /gnc_native/deep-link/guest/v10/deep-link") })
        assertTrue(app.texts().toString(), Servers.server.log.any { it.startsWith("GET /gnc_native/privilege/guest/v10/list") })
        // a link the server does not know is looked up and leaves home where it is
        app.back()
        val lists = Servers.server.log.count { it.startsWith("GET /gnc_native/privilege/guest/v10/list") }
        app.openLink("https://link.example/yok-boyle-bir-sayfa").waitFor(1500)
        assertEquals(2, Servers.server.log.count { it.startsWith("GET /gnc_native/deep-link/guest/v10/deep-link") })
        assertEquals(lists, Servers.server.log.count { it.startsWith("GET /gnc_native/privilege/guest/v10/list") })
    }

    @Test
    fun aServerButtonOpensTheBrowserWithItsDecodedLink() {
        val app = AccountSession.open("tcellgnc://external?link=https%3A%2F%2Fexample.com%2Fkampanya%3Fid%3D7")
        val browser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/kampanya?id=7", browser.dataString)
    }
}
