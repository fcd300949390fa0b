/*
 * Provides ObsalioSender objects to Dagger from one shared factory that calls
 * AnalyticsModule.INSTANCE on every request.
 */
package com.sysabex.analytics.di;

import dagger.internal.Preconditions;
import com.sysabex.analytics.obsalio.ObsalioSender;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesObsalioSenderFactory implements Provider<ObsalioSender> {
    public static AnalyticsModule_ProvidesObsalioSenderFactory create() {
        return AnalyticsModule_ProvidesObsalioSenderFactory.InstanceHolder.getInstance();
    }

    public static ObsalioSender providesObsalioSender() {
        ObsalioSender sender = AnalyticsModule.INSTANCE.providesObsalioSender();
        // Throws if the module yields null rather than returning it.
        Preconditions.checkNotNullFromProvides(sender);
        return sender;
    }

    @Override
    public ObsalioSender get() {
        // Delegates each time with no caching, so whether one sender is shared depends only on the
        // module.
        return providesObsalioSender();
    }

    public static final class InstanceHolder {
        /**
         * Built on the first getInstance call, when the holder class is initialized.
         */
        private static final AnalyticsModule_ProvidesObsalioSenderFactory INSTANCE = new AnalyticsModule_ProvidesObsalioSenderFactory();

        public static AnalyticsModule_ProvidesObsalioSenderFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {}
    }
}
