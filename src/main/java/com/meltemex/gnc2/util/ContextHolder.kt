/*
 * Wraps an Android context so that an image fetched from a URL can be saved into the shared
 * Pictures collection through MediaStore, which needs Android Q or later for the relative-path
 * column. saveImage does all its work on the injected dispatcher, IO by default, so callers may
 * suspend on it from the main thread. A failed decode, a refused insert and a thrown exception all
 * end in false.
 */
package com.meltemex.gnc2.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds a context.
 *
 * @property context The context.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class ContextHolder(val context: Context, private val iODispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Downloads the image at url and adds it to the shared Pictures collection; false when it could
     * not be read or stored.
     */
    suspend fun saveImage(url: String): Boolean = withContext(iODispatcher) {
        try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: return@withContext false
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}_image.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext false
            // This is true only when an output stream opens and the JPEG encode at quality 100
            // succeeds; a null stream makes the comparison false.
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
        } catch (e: Exception) {
            false
        }
    }
}
