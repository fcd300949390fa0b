/*
 * Sends pushes to the signed-in demo user in two ways. In the first, a message goes through the
 * push backend stub: it lands in the device's inbox, shows in the notifications list and is marked
 * read there. In the second, a push is delivered straight to the phone while the app is open, and
 * it shows as a popup. In both cases the test follows the push's link to the page it names.
 */
package com.meltemex.gnc2.ui.notification

import com.google.gson.JsonParser
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    /** The push backend knows the device once the push SDK has registered the token that FCM handed the app. */
    private fun registeredDevice(app: AppDriver): String {
        // !! fails the test if the phone never received a token.
        val token = app.phone.token!!
        // await keeps polling while the lambda returns null, so it returns only once the backend
        // holds a device with this token.
        app.await { Servers.push.devices.values.firstOrNull { it.token == token } }
        return token
    }

    /**
     * Parses the JSON text into an object and hands it to the push backend to deliver.
     */
    private fun push(json: String) = Servers.push.send(JsonParser.parseString(json).asJsonObject)

    @Test
    fun theInboxListsPushesMarksThemReadAndOpensTheirLink() {
        val app = AccountSession.open("tcellgnc://profile")
        val token = registeredDevice(app)
        assertTrue(app.waitForText("Profilim"))
        app.tap("Bildirimler")
        assertTrue(app.texts().toString(), app.waitForText("Yeni bildirimin yok"))

        app.back()
        // The push is sent while the list is closed, so reopening the list must fetch it.
        push("""{"sty":{"ctitle":"Fatura","ctext":"Eylül faturan hazır"},"act":{"tp":2,"uri":"tcellgnc://invoice"}}""")
        app.tap("Bildirimler")
        assertTrue(app.texts().toString(), app.waitForText("Eylül faturan hazır"))
        val device = Servers.push.devices.values.single { it.token == token }
        // Polls for up to five seconds until the inbox's only message has status 1, because the
        // read mark reaches the server after the list shows. single() fails if the inbox holds
        // anything other than one message.
        val end = System.currentTimeMillis() + 5000
        while (device.inbox.single()["st"].asInt != 1 && System.currentTimeMillis() < end) app.waitFor(100)
        assertEquals(1, device.inbox.single()["st"].asInt)
        // Tapping the message follows its link to the invoice page.
        app.tap("Eylül faturan hazır")
        assertTrue(app.texts().toString(), app.waitForText("Faturalarım"))
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsAPopupWhoseButtonFollowsItsLink() {
        val app = AccountSession.open("tcellgnc://profile")
        assertTrue(app.waitForText("Profilim"))
        app.phone.push("Paketler", "Yeni paketin tanımlandı", "tcellgnc://balance")
        assertTrue(app.texts().toString(), app.waitForText("Yeni paketin tanımlandı"))
        app.tap("Tamam")
        assertTrue(app.texts().toString(), app.waitForText("Aylık 10 GB"))
        // Tapping the popup's button also closes the popup.
        assertTrue(app.texts().none { it == "Yeni paketin tanımlandı" })
    }
}
