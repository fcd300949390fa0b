/*
 * Answers a WebView file-input request with one system chooser that offers gallery images and
 * videos plus camera photo and video capture. The pending callback and, when a camera app exists,
 * the photo's output URI are stored on the fragment, whose launcher then starts the chooser.
 */
package com.meltemex.gnc2.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebViewChromeClient(val fragment: WebViewFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Only one request may be pending, so an earlier unanswered callback gets null (cancelled)
        // before it is replaced.
        fragment.filePathCallback?.let {
            it.onReceiveValue(null)
        }
        fragment.filePathCallback = filePathCallback
        // Reset so no stale photo URI survives when no camera app is found.
        fragment.cameraImageUri = null

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "image/*",
                    "video/*"
                )
            )
        }


        val chooserIntent = Intent.createChooser(galleryIntent, "Medya Seç")
        val additionalIntents = arrayOfNulls<Intent>(2)


        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file and its FileProvider URI are prepared only if some activity handles image
        // capture.
        if (cameraIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
            val imageFileName =
                "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
            val storageDir =
                fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(storageDir, imageFileName)
            // The authority must match a declared provider, or getUriForFile throws.
            val photoUri = FileProvider.getUriForFile(
                fragment.requireContext(), "com.meltemex.gnc2.provider", file
            )
            fragment.cameraImageUri = photoUri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        additionalIntents[0] = cameraIntent


        val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        additionalIntents[1] = videoIntent

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, additionalIntents)
        fragment.filePickerLauncher.launch(chooserIntent)

        // True tells WebView that the callback will be answered later.
        return true
    }
}
