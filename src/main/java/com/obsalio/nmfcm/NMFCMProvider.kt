package com.obsalio.nmfcm

import android.content.Context
import androidx.startup.AppInitializer

/**
 * The Firebase push provider, added to ObsalioConfiguration. Obsalio.init starts the FCM component
 * through it when androidx.startup has not done so already.
 */
class NMFCMProvider {
    fun register(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(NMFCMProviderInitializer::class.java)
    }
}
