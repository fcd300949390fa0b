/*
 * Signs in, opens the profile by link, moves to the app settings list and checks that its items
 * show, then taps the location item and expects its page to open with that item's title.
 */
package com.meltemex.gnc2.ui.appSettingList

import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun settingsAreListedAndAnItemOpensItsPageUnderItsTitle() {
        val app = AccountSession.open("tcellgnc://profile")
        assertTrue(app.waitForText("Uygulama ayarları"))
        app.tap("Uygulama ayarları")
        assertTrue(app.texts().toString(), app.waitForText("Tema rengi"))
        assertTrue(app.texts().containsAll(listOf("Uygulama sesleri", "Bildirim ayarları", "Konum ayarları", "Kullanıcı sözleşmesi")))
        // the item's link carries its title to the page it opens
        app.tap("Konum ayarları")
        // The location page is reached by navigating from the list, so this wait allows up to 5000
        // ms.
        assertTrue(app.texts().toString(), app.waitForText("GNÇ’de konum için Ayarlarında konumunu açmalısın", 5000))
        // The title checked here is the item's title, carried over by its link, not a text from
        // the page's own content.
        assertTrue(app.texts().contains("Konum ayarları"))
    }
}
