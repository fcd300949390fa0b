/*
 * Runs at app startup through androidx.startup, after NMInitializer, and registers an FCM provider
 * component with Obsalio. It does this only when Google Play services report SUCCESS on the
 * device; otherwise it just logs why it skipped. The registration outcome is reported through
 * FcmRegistrationCallback, which logs it.
 */
package com.obsalio.nmfcm

import provider.fcm.component.FcmProviderComponent

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import messaging.FcmProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.obsalio.NMInitializer
import com.obsalio.Obsalio

class NMFCMProviderInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // initializing Obsalio FCM Component
        if (isGmsAvailable(context)) {
            // The component gets its context and an FcmProvider before it is handed to Obsalio, so
            // it is complete when registration starts.
            val providerComponent = FcmProviderComponent().also { component ->
                component.context = context
                component.provider = FcmProvider(context)
            }

            Obsalio.registerProviderComponent(providerComponent, FcmRegistrationCallback())
        } else {
            Log.i(
                "NMProvider",
                "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device."
            )
        }
    }

    /**
     * Listing NMInitializer as a dependency makes androidx.startup run it first, so Obsalio exists
     * before the FCM component registers with it.
     */
    override fun dependencies() = listOf(NMInitializer::class.java)

    /**
     * A null context gives false, and any status other than SUCCESS, such as missing, disabled or
     * out-of-date Play services, counts as unavailable.
     */
    private fun isGmsAvailable(context: Context?): Boolean {
        return if (context != null) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } else {
            false
        }
    }
}
