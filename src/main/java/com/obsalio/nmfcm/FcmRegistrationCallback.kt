/*
 * Logs at info level, under the "NMProvider" tag, each outcome of registering the FCM component:
 * success, failure with a reason, or being chosen again as provider.
 */
package com.obsalio.nmfcm

import android.util.Log

import com.obsalio.callbacks.NMProviderRegistrationCallback

class FcmRegistrationCallback : NMProviderRegistrationCallback {
    override fun onSuccess() {
        Log.i(
            "NMProvider",
            "Obsalio FCM Component was initialized."
        )
    }

    override fun onFailure(reason: String) {
        // The reason text is placed after the fixed message.
        Log.i(
            "NMProvider",
            "Obsalio FCM Component was NOT initialized. Reason :: " + "$reason"
        )
    }

    /**
     * Called instead of onSuccess when the already registered FCM component is selected again as
     * the provider.
     */
    override fun onSuccessBySwitch() {
        Log.i(
            "NMProvider",
            "Obsalio FCM Component was reselected as NMProvider."
        )
    }
}
