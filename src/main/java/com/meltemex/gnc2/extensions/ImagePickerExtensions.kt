package com.meltemex.gnc2.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a photo for a fragment: from the gallery or from the camera, each after its permission is
 * granted. The chosen photo goes to callback with its file name. Create it in the fragment's
 * onCreate (the launchers must be registered before the fragment starts).
 */
class ImagePickerExtensions(private val fragment: Fragment) {
    var callback: (Uri?, String?) -> Unit = { _, _ -> }

    private val galleryLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) callback(uri, displayName(uri))
        }

    private val cameraLauncher: ActivityResultLauncher<Void?> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                val file = File(fragment.requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback(Uri.fromFile(file), file.name)
            }
        }

    val galleryPermissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) galleryLauncher.launch("image/*")
        }

    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) cameraLauncher.launch(null)
        }

    private fun displayName(uri: Uri): String? =
        fragment.requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment
}
