/*
 * Zero-argument callback that requests permission to read images through the fragment's gallery
 * permission launcher.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.Manifest
import android.os.Build

internal class GalleryPermissionAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        // From API 33 (TIRAMISU) on, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading
        // images, so the permission name depends on the device's SDK level.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        fragment.imagePickerExtensions.galleryPermissionLauncher.launch(permission)
    }
}
