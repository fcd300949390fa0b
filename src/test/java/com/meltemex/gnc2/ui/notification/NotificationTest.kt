package com.meltemex.gnc2.ui.notification

import android.os.Bundle
import com.google.gson.JsonParser
import com.google.firebase.messaging.RemoteMessage
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import com.obsalio.ObsalioFirebaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** Firebase hands the app its push token, as it does once the app runs; the push backend then knows the device. */
    private fun registerDevice(app: AppDriver): String {
        val token = "account-fcm-" + System.nanoTime()
        Robolectric.setupService(ObsalioFirebaseService::class.java).onNewToken(token)
        val end = System.currentTimeMillis() + 10000
        while (Servers.push.devices.values.none { it.token == token } && System.currentTimeMillis() < end) app.waitFor(100)
        return token
    }

    private fun push(json: String) = Servers.push.send(JsonParser.parseString(json).asJsonObject)

    @Test
    fun theInboxListsPushesMarksThemReadAndOpensTheirLink() {
        val app = AccountSession.open("tcellgnc://profile")
        val token = registerDevice(app)
        assertTrue(app.waitForText("Profilim"))
        app.tap("Bildirimler")
        assertTrue(app.texts().toString(), app.waitForText("Yeni bildirimin yok"))

        app.back()
        push("""{"sty":{"ctitle":"Fatura","ctext":"Eylül faturan hazır"},"act":{"tp":2,"uri":"tcellgnc://invoice"}}""")
        app.tap("Bildirimler")
        assertTrue(app.texts().toString(), app.waitForText("Eylül faturan hazır"))
        val device = Servers.push.devices.values.single { it.token == token }
        val end = System.currentTimeMillis() + 5000
        while (device.inbox.single()["st"].asInt != 1 && System.currentTimeMillis() < end) app.waitFor(100)
        assertEquals(1, device.inbox.single()["st"].asInt)
        app.tap("Eylül faturan hazır")
        assertTrue(app.texts().toString(), app.waitForText("Faturalarım"))
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsAPopupWhoseButtonFollowsItsLink() {
        val app = AccountSession.open("tcellgnc://profile")
        val token = registerDevice(app)
        assertTrue(app.waitForText("Profilim"))
        val delivery = push("""{"sty":{"ctitle":"Paketler","ctext":"Yeni paketin tanımlandı"},"act":{"tp":2,"uri":"tcellgnc://balance"}}""")
            .map { it.asJsonObject }.single { it["token"].asString == token }.getAsJsonObject("data")
        val data = Bundle().apply { delivery.entrySet().forEach { (k, v) -> putString(k, v.asString) } }
        Robolectric.setupService(ObsalioFirebaseService::class.java).onMessageReceived(RemoteMessage(data))
        assertTrue(app.texts().toString(), app.waitForText("Yeni paketin tanımlandı"))
        app.tap("Tamam")
        assertTrue(app.texts().toString(), app.waitForText("Aylık 10 GB"))
        assertTrue(app.texts().none { it == "Yeni paketin tanımlandı" })
    }
}
