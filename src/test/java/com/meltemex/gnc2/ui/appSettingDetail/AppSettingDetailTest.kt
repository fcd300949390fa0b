/*
 * Checks the settings detail pages that the settings link opens with settingType and settingTitle
 * in its query: the theme page with its colours and night-mode switch, the notification and
 * location pages that send the user to the system's settings for the app, and the user agreement
 * page. Each test signs in with AccountSession.open on the link and waits for a text of the page
 * before acting. Servers.start in the class setup brings the local servers up before any test
 * runs.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.profile.AccountSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingDetailTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun theThemeColoursComeFromTheContentAndTheDefaultIsChosen() {
        val app = AccountSession.open("tcellgnc://settings?settingType=theme&settingTitle=Tema")
        assertTrue(app.texts().toString(), app.waitForText("Uygulamanın rengini seç"))
        // the CMS colours plus the dark one; the first is the app's default and shows as chosen
        assertTrue(app.texts().contains("Seçili"))
        // the other two CMS colours and the dark one
        assertEquals(3, AccountSession.untitled(app).size)
        // the dark one switches the night mode: the activity is recreated, as on a device, and shows the page again
        val before = app.activity
        try {
            // The dark colour shows no text of its own, so its node is the last one
            // AccountSession.untitled returns, and its click action is invoked directly instead of
            // tapping by text.
            AccountSession.untitled(app).last().config[SemanticsActions.OnClick].action!!.invoke()
            app.waitFor(1000)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // Comparing instances shows that the activity was recreated; a recomposition in place
            // would keep the same object.
            assertNotSame(before, app.activity)
            assertTrue(app.activity.resources.configuration.isNightModeActive)
            assertTrue(app.texts().toString(), app.waitForText("Uygulamanın rengini seç"))
        } finally {
            // The default night mode is static state of AppCompatDelegate, so it is reset in
            // finally even when an assertion above fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }

    @Test
    fun notificationAndLocationPagesOpenTheSystemSettingsOfTheApp() {
        val app = AccountSession.open("tcellgnc://settings?settingType=notification&settingTitle=Bildirim%20ayarlar%C4%B1")
        assertTrue(app.texts().toString(), app.waitForText("Ayarları Aç"))
        app.tap("Ayarları Aç")
        // single() requires exactly one intent to have left for another app so far; the first
        // element of that pair carries the intent.
        val settings = app.outside.single().first.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.meltemex.gnc2", settings.dataString)

        // back() returns the driver, so the location page opens by link in the same session; its
        // button differs from the notification page's only in the case of "aç".
        app.back().openLink("tcellgnc://settings?settingType=location&settingTitle=Konum").waitFor(1000)
        assertTrue(app.waitForText("Ayarları aç"))
        app.tap("Ayarları aç")
        // drop(1) skips the notification page's intent, so exactly one further intent must come
        // from the location button.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.outside.drop(1).single().first.intent.action)
    }

    @Test
    fun theUserAgreementIsReadFromSettings() {
        val app = AccountSession.open("tcellgnc://settings?settingType=userAgreement&settingTitle=S%C3%B6zle%C5%9Fme")
        assertTrue(app.texts().toString(), app.waitForText("Kullanıcı Sözleşmesi"))
        assertTrue(app.texts().contains("Sözleşme"))
    }
}
