/*
 * Downloads an image on the IO dispatcher and writes it at full JPEG quality into the public
 * Downloads folder. It returns true on success and false on any exception; the second function
 * only forwards to the first.
 */
package com.meltemex.gnc2.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveImageBelowSdk28(url: String): Boolean = withContext(Dispatchers.IO) {
    var output: OutputStream? = null
    try {
        val inputStream = URL(url).openConnection().getInputStream()
        // A null decode result makes compress throw, so the call returns false.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Names use the current milliseconds, so two saves in the same millisecond would write to
        // the same file.
        val image = File(imagesDir, System.currentTimeMillis().toString() + "_image.jpg")
        output = FileOutputStream(image)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return@withContext true
    } catch (e: Exception) {
        e.printStackTrace()
        return@withContext false
    } finally {
        // The stream is closed whether the save succeeded or not; a failed close is only printed
        // and leaves the returned value unchanged.
        try {
            output?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/** saveImageBelowSdk28 under the name the AI chat calls it by (used below Android 10). */
suspend fun saveImageFromUrl(url: String): Boolean = saveImageBelowSdk28(url)
