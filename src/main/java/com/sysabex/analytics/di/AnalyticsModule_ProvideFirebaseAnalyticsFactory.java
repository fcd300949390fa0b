/*
 * Hands FirebaseAnalytics to Dagger through one shared factory object that defers each request to
 * AnalyticsModule.INSTANCE.
 */
package com.sysabex.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
    public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create() {
        return AnalyticsModule_ProvideFirebaseAnalyticsFactory.InstanceHolder.getInstance();
    }

    public static com.google.firebase.analytics.FirebaseAnalytics provideFirebaseAnalytics() {
        FirebaseAnalytics analytics = AnalyticsModule.INSTANCE.provideFirebaseAnalytics();
        // Throws when the module returns null instead of passing a null instance on.
        Preconditions.checkNotNullFromProvides(analytics);
        return analytics;
    }

    @Override
    public com.google.firebase.analytics.FirebaseAnalytics get() {
        // No caching happens here: each get calls the module method again.
        return provideFirebaseAnalytics();
    }

    public static final class InstanceHolder {
        /**
         * Created when getInstance first loads the holder class, and shared by every create call
         * after that.
         */
        private static final AnalyticsModule_ProvideFirebaseAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideFirebaseAnalyticsFactory();

        public static AnalyticsModule_ProvideFirebaseAnalyticsFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {}
    }
}
