/*
 * Factory functions that build the analytics senders. The Firebase-backed sender needs a
 * FirebaseAnalytics instance and an Obsalio sender, so those two must be provided before it.
 */
package com.sysabex.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.sysabex.analytics.adjust.AdjustSender
import com.sysabex.analytics.adjust.AdjustSenderImpl
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.analytics.firebase.AnalyticsSenderImpl
import com.sysabex.analytics.obsalio.ObsalioSender
import com.sysabex.analytics.obsalio.ObsalioSenderImpl

object AnalyticsModule {

    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    /**
     * The Firebase-backed sender also needs a Obsalio sender passed in.
     */
    fun providesAnalyticsSender(
        firebaseAnalytics: FirebaseAnalytics,
        obsalioSender: ObsalioSender
    ): AnalyticsSender = AnalyticsSenderImpl(firebaseAnalytics, obsalioSender)

    /**
     * Each call builds a new instance; nothing here caches it.
     */
    fun providesObsalioSender(): ObsalioSender = ObsalioSenderImpl()

    fun ProvideAdjustSender(): AdjustSender = AdjustSenderImpl()
}
