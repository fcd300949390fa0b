package com.meltemex.gnc2.ui.ai.img2img.home

import android.net.Uri
import androidx.core.content.edit
import kotlinx.coroutines.flow.FlowCollector

class ImageUriCollector(private val fragment: PiksoGeneralFragment) : FlowCollector<Uri?> {
    override suspend fun emit(value: Uri?) {
        // Null URIs are skipped, so the last stored URI stays in the preferences.
        value?.let {
            fragment.preferences.edit {
                putString("pikso_selected_image_uri", value.toString())
            }
        }
    }
}
