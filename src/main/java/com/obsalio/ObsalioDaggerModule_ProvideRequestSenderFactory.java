/*
 * Binds RequestSender as the EventSender: get() reads a RequestSender from the provider and passes
 * it through the module's provideRequestSender, which returns it as the interface. No instance is
 * retained between calls, so each get() consults the provider again.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideRequestSenderFactory implements Factory<EventSender> {
    private final ObsalioDaggerModule module;

    private final Provider<RequestSender> requestSenderProvider;

    public ObsalioDaggerModule_ProvideRequestSenderFactory(ObsalioDaggerModule module, Provider<RequestSender> requestSenderProvider) {
        this.module = module;
        this.requestSenderProvider = requestSenderProvider;
    }

    @Override
    public EventSender get() {
        return provideRequestSender(module, requestSenderProvider.get());
    }

    public static ObsalioDaggerModule_ProvideRequestSenderFactory create(ObsalioDaggerModule module, Provider<RequestSender> requestSenderProvider) {
        return new ObsalioDaggerModule_ProvideRequestSenderFactory(module, requestSenderProvider);
    }

    public static EventSender provideRequestSender(ObsalioDaggerModule instance, Object requestSender) {
        // The cast from Object throws ClassCastException for anything that is not a RequestSender,
        // and a null return is rejected with NullPointerException.
        return Preconditions.checkNotNull(instance.provideRequestSender((RequestSender) requestSender), "Cannot return null from a non-@Nullable @Provides method");
    }
}
