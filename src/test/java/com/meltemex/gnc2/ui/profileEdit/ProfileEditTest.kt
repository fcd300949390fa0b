/*
 * Exercises the profile edit form against the stub servers. Field validation must block a save
 * before any request is sent, and a saved name and e-mail must come back from the next user-info
 * read. A gallery photo must be uploaded, and then deleted. readUser reads the user straight over
 * HTTP with a fresh token registered for the postpaid account, so the assertions see the server's
 * state rather than what the screen shows.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.graphics.Bitmap
import android.graphics.Color
import com.google.gson.JsonParser
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.stubs.appSessions
import com.meltemex.gnc2.ui.profile.AccountSession
import com.meltemex.gnc2.ui.profile.AccountSession.POSTPAID
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// tall enough that the whole form and its save button are laid out
@Config(qualifiers = "w411dp-h891dp")
class ProfileEditTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    /** The user as the next user-info read returns it. */
    private fun readUser(): com.google.gson.JsonObject {
        // The nanoTime suffix gives each read its own token, so registering it in the server's
        // session map does not overwrite a token from an earlier read.
        val token = "account-read-" + System.nanoTime()
        Servers.server.appSessions()[token] = POSTPAID
        val connection = URL(Servers.server.url + "/gnc_native/user/v10/info").openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Token", token)
        // The response wraps the user in a data object, and only that inner object is returned.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    @Test
    fun savingChecksTheFieldsAndTheNextReadReturnsTheChange() {
        val app = AccountSession.open("tcellgnc://profileEdit")
        assertTrue(app.texts().toString(), app.waitForText("Profili düzenle"))
        // an emptied name is refused before anything is sent
        app.type("Deniz", "").tap("Kaydet")
        assertTrue(app.texts().toString(), app.waitForText("Zorunlu alan"))
        app.tap("Tamam")
        app.type(null, "Ayşe")
        // so is an e-mail address without a domain
        app.type("deniz@example.com", "ayse@").tap("Kaydet")
        assertTrue(app.waitForText("Geçerli bir e-posta adresi gir."))
        app.tap("Tamam")
        // No PUT may have reached the server at this point, so both refusals must happen on the
        // device before anything is sent.
        assertFalse(Servers.server.log.any { it.startsWith("PUT /gnc_native/user/v10/info") })

        app.type("ayse@", "ayse@example.com").tap("Kaydet")
        assertTrue(app.texts().toString(), app.waitForText("Bilgilerin kaydedildi"))
        val user = readUser()
        assertEquals("Ayşe", user["name"].asString)
        assertEquals("ayse@example.com", user["email"].asString)
        // The last name was never edited, so it must survive the save unchanged.
        assertEquals("Yılmaz", user["lastName"].asString)
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndDeletingItRemovesIt() {
        val app = AccountSession.open("tcellgnc://profileEdit")
        assertTrue(app.waitForText("Profili düzenle"))
        val image = File(app.activity.cacheDir, "gallery.png")
        image.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        app.tap("Düzenle").tap("Galeri").phone.pick(image.path)
        val end = System.currentTimeMillis() + 10000
        // The upload finishes asynchronously, so the test polls the stub account's photo map every
        // 200 ms for up to ten seconds before asserting.
        while (AccountSession.account.photos[POSTPAID] == null && System.currentTimeMillis() < end) app.waitFor(200)
        val photo = AccountSession.account.photos[POSTPAID]
        assertNotNull("no photo uploaded", photo)
        // A PNG is picked, but the stored upload must be typed image/jpg.
        assertEquals("image/jpg", photo!!.contentType)
        assertTrue(readUser()["profileImageUrl"].asString.endsWith("/account/photo/$POSTPAID/1"))

        // Deletion gets a fixed second rather than a poll; after it, both the stored photo and the
        // profileImageUrl field must be gone.
        app.tap("Düzenle").tap("Sil").waitFor(1000)
        assertNull(AccountSession.account.photos[POSTPAID])
        assertFalse(readUser().has("profileImageUrl"))
    }
}
