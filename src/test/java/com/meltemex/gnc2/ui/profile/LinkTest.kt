package com.meltemex.gnc2.ui.profile

import android.content.Intent
import com.meltemex.gnc2.Servers
import org.junit.Assert.assertEquals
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
        val app = AccountSession.open("tcellgnc://external?link=https%3A%2F%2Fexample.com%2Fkampanya%3Fid%3D7")
        val browser = app.outside.single().first.intent
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/kampanya?id=7", browser.dataString)
    }
}
