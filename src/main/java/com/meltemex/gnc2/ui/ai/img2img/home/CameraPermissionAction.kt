/*
 * Zero-argument callback that asks the fragment's camera permission launcher to request the CAMERA
 * permission.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.Manifest

internal class CameraPermissionAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        fragment.imagePickerExtensions.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
