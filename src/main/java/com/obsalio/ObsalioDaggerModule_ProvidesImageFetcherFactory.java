/*
 * Provides the ImageFetcher binding as the PushImageFetcher from its provider: get() fetches one
 * and passes it to the module's providesImageFetcher, which returns it unchanged. Nothing is
 * stored between calls.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvidesImageFetcherFactory implements Factory<ImageFetcher> {
    private final ObsalioDaggerModule module;

    /**
     * Asked again on every get(); this factory adds no caching of its own.
     */
    private final Provider<PushImageFetcher> pushImageFetcherProvider;

    public ObsalioDaggerModule_ProvidesImageFetcherFactory(ObsalioDaggerModule module, Provider<PushImageFetcher> pushImageFetcherProvider) {
        this.module = module;
        this.pushImageFetcherProvider = pushImageFetcherProvider;
    }

    @Override
    public ImageFetcher get() {
        return providesImageFetcher(module, pushImageFetcherProvider.get());
    }

    public static ObsalioDaggerModule_ProvidesImageFetcherFactory create(ObsalioDaggerModule module, Provider<PushImageFetcher> pushImageFetcherProvider) {
        return new ObsalioDaggerModule_ProvidesImageFetcherFactory(module, pushImageFetcherProvider);
    }

    public static ImageFetcher providesImageFetcher(ObsalioDaggerModule instance, Object pushImageFetcher) {
        // The cast from Object throws ClassCastException for another type, and a null result
        // throws NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(instance.providesImageFetcher((PushImageFetcher) pushImageFetcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
