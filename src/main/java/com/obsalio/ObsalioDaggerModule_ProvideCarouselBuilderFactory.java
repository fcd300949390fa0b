/*
 * Supplies the CarouselBuilder binding: get() pulls a CarouselPushManager from its provider and
 * routes it through ObsalioDaggerModule.provideCarouselBuilder. The static create() builds the
 * factory, and the static provideCarouselBuilder() invokes the module method without a factory
 * instance. This class stores no result between calls, so each get() repeats both steps.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideCarouselBuilderFactory implements Factory<CarouselBuilder> {
    private final ObsalioDaggerModule module;

    private final Provider<CarouselPushManager> carouselPushManagerProvider;

    public ObsalioDaggerModule_ProvideCarouselBuilderFactory(ObsalioDaggerModule module, Provider<CarouselPushManager> carouselPushManagerProvider) {
        this.module = module;
        this.carouselPushManagerProvider = carouselPushManagerProvider;
    }

    @Override
    public CarouselBuilder get() {
        return provideCarouselBuilder(module, carouselPushManagerProvider.get());
    }

    public static ObsalioDaggerModule_ProvideCarouselBuilderFactory create(ObsalioDaggerModule module, Provider<CarouselPushManager> carouselPushManagerProvider) {
        return new ObsalioDaggerModule_ProvideCarouselBuilderFactory(module, carouselPushManagerProvider);
    }

    /**
     * The Object parameter is cast to CarouselPushManager, throwing ClassCastException otherwise.
     * A null from the module fails checkNotNull with a NullPointerException.
     */
    public static CarouselBuilder provideCarouselBuilder(ObsalioDaggerModule instance, Object carouselPushManager) {
        return Preconditions.checkNotNull(instance.provideCarouselBuilder((CarouselPushManager) carouselPushManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
