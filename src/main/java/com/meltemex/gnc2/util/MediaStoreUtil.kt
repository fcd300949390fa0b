/*
 * Downloads an image from a URL on the IO dispatcher, decodes it to a bitmap, and stores it as a
 * JPEG in the primary external image collection through MediaStore. saveImage first inserts a
 * pending row, then writes the compressed bitmap into it, then clears the pending flag so the
 * finished file becomes visible. It returns true only when that final update is reached. A failed
 * insert, download error or write error returns false.
 */
package com.meltemex.gnc2.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * API 29 is required because IS_PENDING and VOLUME_EXTERNAL_PRIMARY exist only from that level.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class MediaStoreUtil(private val context: Context) {
    private val ioDispatcher = Dispatchers.IO

    suspend fun saveImage(url: String): Boolean = withContext(ioDispatcher) {
        try {
            val imageStream: InputStream = URL(url).openConnection().getInputStream()
            // use closes the network stream after decoding, even if decoding throws.
            val savedImageBitmap = imageStream.use { BitmapFactory.decodeStream(it) }

            val contentResolver = context.contentResolver
            val collection =
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )

            // The same millisecond value gives both the display name and DATE_TAKEN.
            val timestamp = System.currentTimeMillis()

            // The entry stays pending until the bitmap has been written.
            val newImage = ContentValues().apply {
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "${timestamp}_image.jpg"
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            // A null insert means no row exists, so there is nothing to delete before returning
            // false.
            val newImageUri = contentResolver.insert(collection, newImage) ?: return@withContext false

            try {
                contentResolver.openOutputStream(newImageUri).use { outputStream ->
                    outputStream?.let {
                        savedImageBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            it
                        )
                    }
                }
                // Clearing the reused ContentValues makes the update change only IS_PENDING.
                newImage.clear()
                newImage.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(newImageUri, newImage, null, null)
                return@withContext true

            } catch (e: Exception) {
                e.printStackTrace()
                // Deletes the pending row so no half-written entry remains in the collection.
                contentResolver.delete(newImageUri, null, null)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return@withContext false
    }
}
