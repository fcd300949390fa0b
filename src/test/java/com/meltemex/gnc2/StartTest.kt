package com.meltemex.gnc2

import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: control check, CMS content, routing to the tutorial or to sign-in, and the checks on the way. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    private fun control(): JsonObject = Servers.app.control.getAsJsonObject("android")

    @Test
    fun splashLoadsTheContentAndOpensTheTutorialThenLogin() {
        control().addProperty("isForceUpdate", false)
        val app = AppDriver.launch()
        // the tutorial's steps and buttons come from the CMS content (start-app) that splash loaded
        assertTrue(app.texts().toString(), app.waitForText("GNÇ'ye hoş geldin"))
        assertTrue(Servers.server.log.contains("GET /gnc_native/start-app/v10/start-app"))
        app.tap("Geç")
        // the login screen starts the login SDK's fast login at once
        assertEquals(DGDispatcherActivity::class.java.name, app.started.firstOrNull()?.component?.className)
    }

    @Test
    fun withoutAConnectionTheStartSaysSo() {
        control().addProperty("isForceUpdate", false)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val app = AppDriver.launch()
        assertTrue(app.texts().toString(), app.waitForText("İnternet bağlantısı yok"))
        assertFalse(app.texts().contains("GNÇ'ye hoş geldin"))
    }

    @Test
    fun aForcedUpdateShowsItsPopupAndGoesNoFurther() {
        control().addProperty("isForceUpdate", true)
        control().getAsJsonObject("forceUpdateParameters").addProperty("androidAppVersionCode", 140)
        try {
            val before = Servers.server.log.size
            val app = AppDriver.launch()
            assertTrue(app.texts().toString(), app.waitForText("Güncelleme gerekli"))
            app.waitFor(1000)
            // blocked: the CMS content is not loaded behind the popup, so nothing routes on
            assertFalse(Servers.server.log.drop(before).contains("GET /gnc_native/start-app/v10/start-app"))
            assertFalse(app.texts().contains("Geç"))
            // its button opens the store and ends the process: the app is closed
            app.tap("Güncelle")
            assertEquals(listOf("[process ended]", "[intent android.intent.action.VIEW " +
                "https://play.google.com/store/apps/details?id=com.meltemex.gnc2]"), app.events())
            assertEquals(listOf<String>(), app.texts())
        } finally {
            control().addProperty("isForceUpdate", false)
        }
    }

    @Test
    fun aRootManagerAppOnTheDeviceShowsTheSecurityPopup() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val app = AppDriver.launch()
        assertTrue(app.texts().toString(), app.waitForText("Güvenlik uyarısı"))
        assertFalse(app.texts().contains("Geç"))
    }

    @Test
    fun thePushSdkFollowsTheContentsSwitch() {
        val properties = Servers.app.startApp.getAsJsonObject("propertyMap")
        properties.addProperty("gnc.client.obsalio", "false")
        try {
            val app = AppDriver.launch()
            // the push SDK that GncApp started registers the token that FCM handed the app at the start
            val token = app.phone.token
            val end = System.currentTimeMillis() + 30000
            fun device() = Servers.push.devices.values.singleOrNull { it.token == token }
            while (device()?.pushEnabled != false && System.currentTimeMillis() < end) app.waitFor(100)
            assertEquals(false, device()?.pushEnabled)
        } finally {
            properties.addProperty("gnc.client.obsalio", "true")
        }
    }
}
