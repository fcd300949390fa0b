/*
 * Maps each data-source interface to a remote implementation built around the GncService passed
 * in, so callers depend on interfaces while network access goes through that service. The
 * functions hold no state, and each call constructs a new instance. Whether an instance is shared
 * is left to the caller. The start-app source is the only one that also needs AppSettings. The
 * caller must create the GncService before it asks for any source.
 */
package com.sysabex.data.network.di

import com.sysabex.data.network.GncService
import com.sysabex.data.network.source.AgreementDataSource
import com.sysabex.data.network.source.CampaignDataSource
import com.sysabex.data.network.source.CrackDataSource
import com.sysabex.data.network.source.DeeplinkDataSource
import com.sysabex.data.network.source.DispatchDataSource
import com.sysabex.data.network.source.GameDataSource
import com.sysabex.data.network.source.HomePageDataSource
import com.sysabex.data.network.source.PennaDataSource
import com.sysabex.data.network.source.PrivilegeDataSource
import com.sysabex.data.network.source.ReferralDataSource
import com.sysabex.data.network.source.StartAppDataSource
import com.sysabex.data.network.source.UserDataSource
import com.sysabex.data.network.source.remote.AgreementRemoteDataSource
import com.sysabex.data.network.source.remote.CampaignRemoteDataSource
import com.sysabex.data.network.source.remote.CrackRemoteDataSource
import com.sysabex.data.network.source.remote.DeeplinkRemoteDataSource
import com.sysabex.data.network.source.remote.DispatchRemoteDataSource
import com.sysabex.data.network.source.remote.GameRemoteDataSource
import com.sysabex.data.network.source.remote.HomePageRemoteDataSource
import com.sysabex.data.network.source.remote.PennaRemoteDataSource
import com.sysabex.data.network.source.remote.PrivilegeRemoteDataSource
import com.sysabex.data.network.source.remote.ProDataSource
import com.sysabex.data.network.source.remote.ProRemoteDataSource
import com.sysabex.data.network.source.remote.ReferralRemoteDataSource
import com.sysabex.data.network.source.remote.StartAppRemoteDataSource
import com.sysabex.data.network.source.remote.UserRemoteDataSource
import com.sysabex.data.settings.AppSettings

/**
 * A singleton object with no fields, so its functions can be called without any setup.
 */
object DataSourceModule {

    fun provideAgreementDataSource(
        service: GncService
    ): AgreementDataSource = AgreementRemoteDataSource(service)

    fun provideCampaignDataSource(
        service: GncService
    ): CampaignDataSource = CampaignRemoteDataSource(service)

    fun provideCrackDataSource(
        service: GncService
    ): CrackDataSource = CrackRemoteDataSource(service)

    fun provideDeeplinkDataSource(
        service: GncService
    ): DeeplinkDataSource = DeeplinkRemoteDataSource(service)

    fun provideDispatchDataSource(
        service: GncService
    ): DispatchDataSource = DispatchRemoteDataSource(service)

    fun provideGameDataSource(
        service: GncService
    ): GameDataSource = GameRemoteDataSource(service)

    fun provideHomePageDataSource(
        service: GncService
    ): HomePageDataSource = HomePageRemoteDataSource(service)

    fun providePennaDataSource(
        service: GncService
    ): PennaDataSource = PennaRemoteDataSource(service)

    /**
     * The name mentions a privilege list, but the function returns the general PrivilegeDataSource
     * interface.
     */
    fun providePrivilegeListDataSource(
        service: GncService
    ): PrivilegeDataSource = PrivilegeRemoteDataSource(service)

    /**
     * Unlike the other interfaces here, ProDataSource is imported from the remote package, the
     * same package as its implementation.
     */
    fun provideProDataSource(
        service: GncService
    ): ProDataSource = ProRemoteDataSource(service)

    fun provideReferralDataSource(
        service: GncService
    ): ReferralDataSource = ReferralRemoteDataSource(service)

    /**
     * AppSettings is passed to the remote source along with the service. No other source here
     * receives anything besides the service.
     */
    fun provideStartAppDataSource(
        service: GncService,
        appSettings: AppSettings
    ): StartAppDataSource = StartAppRemoteDataSource(service, appSettings)

    /**
     * Takes only the service; the trailing comma does not add a parameter.
     */
    fun provideUserDataSource(
        service: GncService,
    ): UserDataSource = UserRemoteDataSource(service)

}
