/*
 * Provides a DGLoginCoordinator by calling provideFastLogin on a specific LoginModule object, with
 * AppSettings drawn from a provider. Unlike the DataSourceModule factories, this one holds the
 * module as an instance in a field, so the result comes from that particular module object rather
 * than from a shared INSTANCE.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.settings.AppSettings;
import com.sysabex.dssgate.DGLoginCoordinator;

import javax.inject.Provider;

public final class LoginModule_ProvideFastLoginFactory implements Provider<DGLoginCoordinator> {
    private final Provider<AppSettings> appSettingsProvider;
    private final LoginModule module;

    public LoginModule_ProvideFastLoginFactory(LoginModule module, Provider<AppSettings> appSettingsProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static LoginModule_ProvideFastLoginFactory create(LoginModule module, Provider<AppSettings> appSettingsProvider) {
        return new LoginModule_ProvideFastLoginFactory(module, appSettingsProvider);
    }

    /**
     * A null module causes a NullPointerException on the method call itself, before the null check
     * on the result runs.
     */
    public static DGLoginCoordinator provideFastLogin(LoginModule instance, AppSettings appSettings) {
        DGLoginCoordinator provideFastLogin = instance.provideFastLogin(appSettings);
        Preconditions.checkNotNullFromProvides(provideFastLogin);
        return provideFastLogin;
    }

    @Override
    public DGLoginCoordinator get() {
        return provideFastLogin(this.module, this.appSettingsProvider.get());
    }
}
