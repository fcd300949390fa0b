/*
 * Builds an AnalyticsSender from a FirebaseAnalytics and an ObsalioSender, each taken from an
 * injected provider. Unlike the no-argument factories, every create call returns a new factory
 * that holds its two providers. get() fetches both dependencies and passes them to the static
 * providesAnalyticsSender, which delegates to AnalyticsModule.INSTANCE. Code that already holds
 * both values can call that static method directly.
 */
package com.sysabex.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;
import com.sysabex.analytics.firebase.AnalyticsSender;
import com.sysabex.analytics.obsalio.ObsalioSender;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesAnalyticsSenderFactory implements Provider<AnalyticsSender> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<ObsalioSender> obsalioSenderProvider;

    public AnalyticsModule_ProvidesAnalyticsSenderFactory(
            Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<ObsalioSender> obsalioSenderProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.obsalioSenderProvider = obsalioSenderProvider;
    }

    /**
     * No shared instance: each call wraps the given providers in a new factory.
     */
    public static AnalyticsModule_ProvidesAnalyticsSenderFactory create(
            Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<ObsalioSender> obsalioSenderProvider) {
        return new AnalyticsModule_ProvidesAnalyticsSenderFactory(firebaseAnalyticsProvider, obsalioSenderProvider);
    }

    public static com.sysabex.analytics.firebase.AnalyticsSender providesAnalyticsSender(
            com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics,
            ObsalioSender obsalioSender) {
        // The module builds the sender from the two given objects; this factory keeps no reference
        // to the result.
        AnalyticsSender analyticsSender = AnalyticsModule.INSTANCE.providesAnalyticsSender(firebaseAnalytics, obsalioSender);
        // Rejects a null result from the module by throwing, so get never returns null.
        Preconditions.checkNotNullFromProvides(analyticsSender);
        return analyticsSender;
    }

    @Override
    public com.sysabex.analytics.firebase.AnalyticsSender get() {
        // Java evaluates arguments left to right, so the Firebase provider is queried before the
        // Obsalio one, both afresh on every get().
        return providesAnalyticsSender(firebaseAnalyticsProvider.get(), obsalioSenderProvider.get());
    }
}
