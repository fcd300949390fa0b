/*
 * Passes a Base64 form of the bytes that ImagePickerCompressedBytes returns for the Uri to the
 * callback. The callback receives null when no bytes come back or when an IOException is thrown.
 */
package com.meltemex.gnc2.extensions

import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

class ImagePickerConvertUriToBase64(
    private val callback: (String?) -> Unit,
    private val uri: Uri,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val resultBytes: ByteArray? = ImagePickerCompressedBytes(uri)(scope)
            // With Base64.DEFAULT the output is wrapped into lines ending in newlines.
            val base64String = resultBytes?.let { bytes ->
                Base64.encodeToString(bytes, Base64.DEFAULT)
            }
            callback(base64String)
        } catch (ex: IOException) {
            ex.printStackTrace()
            callback(null)
        }
    }
}
