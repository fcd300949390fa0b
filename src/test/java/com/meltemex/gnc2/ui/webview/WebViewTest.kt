/*
 * Checks the in-app web page opened by deep link. A whitelisted URL loads, while a look-alike host
 * closes the page. A seamless-login link gets a token that the stub account records with the user
 * and the destination. The page's JavaScript bridge call closes the page, and a link without a
 * page still opens and can be left with back.
 */
package com.meltemex.gnc2.ui.webview

import android.webkit.WebView
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.home.HomeSession
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    /**
     * Returns the URL last loaded into the only WebView on screen, or null when there is none or
     * more than one; a closed page shows up as null.
     */
    private fun loadedUrl(app: com.meltemex.gnc2.AppDriver): String? =
        app.shown(WebView::class.java).singleOrNull()?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun aWhitelistedPageOpensAndAnotherHostClosesThePage() {
        val app = AccountSession.open("tcellgnc://web?link=http%3A%2F%2Fm.gnc.test%2Faccount%2Fweb%2Fcampaign")
        assertEquals("http://m.gnc.test/account/web/campaign", loadedUrl(app))
        // back on home, a host that only ends like a whitelisted one is not let in: the page closes at once
        app.back().openLink("tcellgnc://web?link=https%3A%2F%2Fnotgnc.test%2Fpage").waitFor(1000)
        assertEquals(null, loadedUrl(app))
    }

    @Test
    fun aSeamlessPageGetsATokenIssuedForTheUser() {
        val app = AccountSession.open("tcellgnc://seamlessLoginWeb?link=http%3A%2F%2Fgnc.test%2Faccount%2Fweb%2Foffer%3Ftoken%3D%5Btoken%5D&destination=OFFER")
        val url = loadedUrl(app)
        // The token is whatever the app placed after token=, so the expected URL is rebuilt around
        // it to check that the [token] placeholder was replaced and nothing else changed.
        val token = url!!.substringAfter("token=")
        assertEquals("http://gnc.test/account/web/offer?token=$token", url)
        assertEquals(AccountSession.POSTPAID to "OFFER", AccountSession.account.webTokens[token])
    }

    @Test
    fun thePagesCallClosesIt() {
        val app = AccountSession.open("tcellgnc://web?link=http%3A%2F%2Fm.gnc.test%2Faccount%2Fweb%2Fcampaign")
        app.browser.js("Android.btkPermissionSave()")
        assertEquals(0, app.shown(WebView::class.java).size)
    }

    @Test
    fun aLinkWithoutAPageOpensAndCloses() {
        val app = AccountSession.open("tcellgnc://web")
        assertEquals(1, app.shown(WebView::class.java).size)
        assertTrue(app.back().waitForText(HomeSession.HOME_ITEM))
    }
}
