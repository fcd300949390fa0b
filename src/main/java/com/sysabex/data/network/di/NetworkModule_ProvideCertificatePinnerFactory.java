/*
 * Provides the OkHttp CertificatePinner by passing AppSettings, drawn from its provider, to
 * NetworkModule's shared INSTANCE and rejecting a null result. The settings are read from the
 * provider at get() time, not at construction.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.settings.AppSettings;

import okhttp3.CertificatePinner;

import javax.inject.Provider;

public final class NetworkModule_ProvideCertificatePinnerFactory implements Provider<CertificatePinner> {
    private final Provider<AppSettings> appSettingsProvider;

    public NetworkModule_ProvideCertificatePinnerFactory(Provider<AppSettings> appSettingsProvider) {
        this.appSettingsProvider = appSettingsProvider;
    }

    public static NetworkModule_ProvideCertificatePinnerFactory create(Provider<AppSettings> appSettingsProvider) {
        return new NetworkModule_ProvideCertificatePinnerFactory(appSettingsProvider);
    }

    /**
     * Static form that accepts AppSettings directly; a null pinner from the module raises
     * NullPointerException here.
     */
    public static CertificatePinner provideCertificatePinner(AppSettings appSettings) {
        CertificatePinner provideCertificatePinner = NetworkModule.INSTANCE.provideCertificatePinner(appSettings);
        Preconditions.checkNotNullFromProvides(provideCertificatePinner);
        return provideCertificatePinner;
    }

    @Override
    public CertificatePinner get() {
        return provideCertificatePinner(this.appSettingsProvider.get());
    }
}
