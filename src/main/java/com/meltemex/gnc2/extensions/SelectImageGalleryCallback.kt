/*
 * Receives a Base64 string for the held Uri and does nothing with it.
 */
package com.meltemex.gnc2.extensions

import android.net.Uri

class SelectImageGalleryCallback(
    private val uri: Uri,
) : (String) -> Unit {
    override fun invoke(base64: String) {
    }
}
