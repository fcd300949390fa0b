/*
 * Downloads an image on the IO dispatcher, decodes it and writes it again as a JPEG temp file in
 * cacheDir. It returns that file, or null on any exception; the second function only forwards to
 * the first.
 */
package com.meltemex.gnc2.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Context.downloadImageAsTemp(url: String): File? = withContext(Dispatchers.IO) {
    try {
        val connection = URL(url).openConnection() as HttpURLConnection
        // The finally block disconnects whether decoding succeeds or throws.
        val bitmap: Bitmap = try {
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            // A null decode result fails the non-null Bitmap type, and the outer catch turns that
            // failure into null.
            inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }

        // Each call creates a new, uniquely named file, which the caller must delete.
        val imageFile =
            File.createTempFile("temp_image", ".jpg", cacheDir)

        val outputStream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
        outputStream.flush()
        outputStream.close()
        return@withContext imageFile
    } catch (e: Exception) {
        e.printStackTrace()
        return@withContext null
    }
}

/** downloadImageAsTemp under the name the AI chat calls it by. */
suspend fun Context.downloadImageToFile(url: String): File? = downloadImageAsTemp(url)
