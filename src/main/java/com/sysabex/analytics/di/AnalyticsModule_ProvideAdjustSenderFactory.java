/*
 * Supplies AdjustSender objects for Dagger through a single shared factory, asking
 * AnalyticsModule.INSTANCE for a sender on every request.
 */
package com.sysabex.analytics.di;

import dagger.internal.Preconditions;
import com.sysabex.analytics.adjust.AdjustSender;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdjustSenderFactory implements Provider<AdjustSender> {
    public static AnalyticsModule_ProvideAdjustSenderFactory create() {
        return AnalyticsModule_ProvideAdjustSenderFactory.InstanceHolder.getInstance();
    }

    public static AdjustSender ProvideAdjustSender() {
        AdjustSender sender = AnalyticsModule.INSTANCE.ProvideAdjustSender();
        // Dagger's check throws if the module returned null, so callers never receive a null
        // sender.
        Preconditions.checkNotNullFromProvides(sender);
        return sender;
    }

    @Override
    public AdjustSender get() {
        return ProvideAdjustSender();
    }

    /**
     * This nested class is initialized on the first getInstance call, so INSTANCE is created
     * lazily and only once.
     */
    public static final class InstanceHolder {
        private static final AnalyticsModule_ProvideAdjustSenderFactory INSTANCE = new AnalyticsModule_ProvideAdjustSenderFactory();

        public static AnalyticsModule_ProvideAdjustSenderFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {}
    }
}
