/*
 * Supplies a DeviceInfoProvider to the injection graph. It pulls a Context from its provider,
 * hands it to CoreModule's shared INSTANCE, and rejects a null result before it can be injected.
 */
package com.sysabex.data.network.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.sysabex.data.DeviceInfoProvider;

import javax.inject.Provider;

public final class CoreModule_ProvidePlatformFactory implements Provider<DeviceInfoProvider> {
    private final Provider<Context> contextProvider;

    public CoreModule_ProvidePlatformFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CoreModule_ProvidePlatformFactory create(Provider<Context> contextProvider) {
        return new CoreModule_ProvidePlatformFactory(contextProvider);
    }

    /**
     * Static entry point that works without a factory object; checkNotNullFromProvides throws
     * NullPointerException when the module returns null.
     */
    public static DeviceInfoProvider providePlatform(Context context) {
        DeviceInfoProvider providePlatform = CoreModule.INSTANCE.providePlatform(context);
        Preconditions.checkNotNullFromProvides(providePlatform);
        return providePlatform;
    }

    @Override
    public DeviceInfoProvider get() {
        return providePlatform(this.contextProvider.get());
    }
}
