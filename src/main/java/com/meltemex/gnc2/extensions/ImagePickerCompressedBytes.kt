/*
 * Holds an image Uri; invoking it as a suspend function returns null.
 */
package com.meltemex.gnc2.extensions

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class ImagePickerCompressedBytes(
    private val uri: Uri,
) {
    suspend operator fun invoke(scope: CoroutineScope): ByteArray? {
        return null
    }
}
