package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NotificationHelper. The object returned is the ObsalioNotificationHelper passed in.
 */
public final class ObsalioDaggerModule_ProvidesNotificationHelperFactory implements Factory<NotificationHelper> {
    private final ObsalioDaggerModule module;

    private final Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider;

    public ObsalioDaggerModule_ProvidesNotificationHelperFactory(ObsalioDaggerModule module, Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider) {
        this.module = module;
        this.obsalioNotificationHelperProvider = obsalioNotificationHelperProvider;
    }

    @Override
    public NotificationHelper get() {
        // Each get() queries the provider again. This factory keeps no helper between calls.
        return providesNotificationHelper(module, obsalioNotificationHelperProvider.get());
    }

    public static ObsalioDaggerModule_ProvidesNotificationHelperFactory create(ObsalioDaggerModule module, Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider) {
        return new ObsalioDaggerModule_ProvidesNotificationHelperFactory(module, obsalioNotificationHelperProvider);
    }

    /**
     * The parameter is typed Object and cast to ObsalioNotificationHelper, so a wrong type throws
     * ClassCastException. A null return from the module throws NullPointerException.
     */
    public static NotificationHelper providesNotificationHelper(ObsalioDaggerModule instance, Object obsalioNotificationHelper) {
        return Preconditions.checkNotNull(instance.providesNotificationHelper((ObsalioNotificationHelper) obsalioNotificationHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
