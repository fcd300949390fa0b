package com.sysabex.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.journeyapps.barcodescanner.v_2;
import com.sysabex.analytics.firebase.AnalyticsSender;
import com.sysabex.analytics.obsalio.ObsalioSender;

import u2.a_2;

/**
 * Unlike the other factories here, this one holds providers, so it has no shared instance and
 * create returns a new one each call.
 */
public final class AnalyticsModule_ProvidesAnalyticsSenderFactory implements a_2<AnalyticsSender> {
    private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final a_2<ObsalioSender> obsalioSenderProvider;

    public AnalyticsModule_ProvidesAnalyticsSenderFactory(
            a_2<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider,
            a_2<ObsalioSender> obsalioSenderProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.obsalioSenderProvider = obsalioSenderProvider;
    }

    public static AnalyticsModule_ProvidesAnalyticsSenderFactory create(
            a_2<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider,
            a_2<ObsalioSender> obsalioSenderProvider) {
        return new AnalyticsModule_ProvidesAnalyticsSenderFactory(firebaseAnalyticsProvider, obsalioSenderProvider);
    }

    public static com.sysabex.analytics.firebase.AnalyticsSender providesAnalyticsSender(
            com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics,
            ObsalioSender obsalioSender) {
        AnalyticsSender analyticsSender = AnalyticsModule.INSTANCE.providesAnalyticsSender(firebaseAnalytics, obsalioSender);
        v_2.b(analyticsSender);
        return analyticsSender;
    }

    @Override
    public com.sysabex.analytics.firebase.AnalyticsSender get() {
        // Java evaluates arguments left to right, so the Firebase provider is queried before the
        // Obsalio one, both afresh on every get().
        return providesAnalyticsSender(firebaseAnalyticsProvider.get(), obsalioSenderProvider.get());
    }
}
