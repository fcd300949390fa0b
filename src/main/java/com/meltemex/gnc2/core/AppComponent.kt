/*
 * Builds the application's object graph. Each provider field pairs a type with a number, and
 * SwitchingProvider.get turns that number into a call to the matching module factory or
 * constructor. Requests flow down through the graph: a branch calls other providers' get() for its
 * arguments, so asking for a data source also reaches the service, Retrofit, the HTTP client and
 * its interceptors. The ApplicationContextModule and LoginModule passed in are the only outside
 * inputs, and every other object is made from them or from nothing. AppSettings is never held as a
 * binding, because appSettings() builds a new instance on every call, including each call made
 * from inside a branch.
 */
package com.meltemex.gnc2.core

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Preconditions
import com.sysabex.analytics.adjust.AdjustSender
import com.sysabex.analytics.di.AnalyticsModule_ProvideAdjustSenderFactory
import com.sysabex.analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory
import com.sysabex.analytics.di.AnalyticsModule_ProvidesAnalyticsSenderFactory
import com.sysabex.analytics.di.AnalyticsModule_ProvidesObsalioSenderFactory
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.analytics.obsalio.ObsalioSender
import com.sysabex.data.DeviceInfoProvider
import com.sysabex.data.TokenStore
import com.sysabex.data.network.GncService
import com.sysabex.data.network.di.CoreModule_ProvidePlatformFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideAgreementDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideCampaignDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideCrackDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideDeeplinkDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideDispatchDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideGameDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideHomePageDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvidePennaDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvidePrivilegeListDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideProDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideReferralDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideStartAppDataSourceFactory
import com.sysabex.data.network.di.DataSourceModule_ProvideUserDataSourceFactory
import com.sysabex.data.network.di.LoginModule
import com.sysabex.data.network.di.LoginModule_ProvideFastLoginFactory
import com.sysabex.data.network.di.LoginModule_ProvideLoginTokenFactory
import com.sysabex.data.network.di.NetworkModule_ProvideCertificatePinnerFactory
import com.sysabex.data.network.di.NetworkModule_ProvideJacksonConverterFactoryFactory
import com.sysabex.data.network.di.NetworkModule_ProvideObjectMapperFactory
import com.sysabex.data.network.di.NetworkModule_ProvideRemoteServiceFactory
import com.sysabex.data.network.di.NetworkModule_ProvideRetrofitFactory
import com.sysabex.data.network.di.NetworkModule_ProvideUserAgentInterceptorFactory
import com.sysabex.data.network.di.NetworkModule_ProvidesChuckerInterceptorFactory
import com.sysabex.data.network.di.NetworkModule_ProvidesHttpLoggingInterceptorFactory
import com.sysabex.data.network.di.NetworkModule_ProvidesOkHttpClientFactory
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.interceptors.UserAgentInterceptor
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
import com.sysabex.data.network.source.remote.ProDataSource
import com.sysabex.data.settings.AppSettings
import com.sysabex.dssgate.DGLoginCoordinator
import com.meltemex.gnc2.ui.popup.PopupMapper
import com.meltemex.gnc2.ui.popup.model.PopupUI
import com.meltemex.gnc2.util.ContextHolder
import com.meltemex.gnc2.util.StoreLauncher
import com.meltemex.gnc2.util.StoreLauncherImpl
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import unnamed.CoroutinePathUtils
import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import mapper.Mapper

// Application-wide dependency graph; every binding is created lazily by a SwitchingProvider.
class AppComponent(
    val appContextModule: ApplicationContextModule,
    val loginModule: LoginModule
) : SingletonC() {
    /**
     * Same object as this; retainedComponentBuilder passes it on to ActivityRetainedCBuilder.
     */
    val component: AppComponent = this
    /**
     * The number given with each field must equal the branch of SwitchingProvider.get that builds
     * the same type, because renumbering one side without the other hands callers an object of
     * another type. Fields are not declared in numeric order (2 follows 3 and 4), and only the
     * pairing matters. Together they use every number from 0 to 31 exactly once, which is the
     * range the when in get() accepts.
     */
    @JvmField val loginCoordinatorProvider: javax.inject.Provider<DGLoginCoordinator> = CoroutinePathUtils.provider(this, 0)
    @JvmField val deviceInfoProvider: javax.inject.Provider<DeviceInfoProvider> = CoroutinePathUtils.provider(this, 1)
    @JvmField val firebaseAnalyticsProvider: javax.inject.Provider<FirebaseAnalytics> = CoroutinePathUtils.provider(this, 3)
    @JvmField val obsalioSenderProvider: javax.inject.Provider<ObsalioSender> = CoroutinePathUtils.provider(this, 4)
    @JvmField val analyticsSenderProvider: javax.inject.Provider<AnalyticsSender> = CoroutinePathUtils.provider(this, 2)
    @JvmField val adjustSenderProvider: javax.inject.Provider<AdjustSender> = CoroutinePathUtils.provider(this, 5)
    @JvmField val objectMapperProvider: javax.inject.Provider<ObjectMapper> = CoroutinePathUtils.provider(this, 10)
    @JvmField val converterFactoryProvider: javax.inject.Provider<JacksonConverterFactory> = CoroutinePathUtils.provider(this, 9)
    @JvmField val loggingInterceptorProvider: javax.inject.Provider<HttpLoggingInterceptor> = CoroutinePathUtils.provider(this, 12)
    @JvmField val chuckerInterceptorProvider: javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> = CoroutinePathUtils.provider(this, 13)
    @JvmField val tokenStoreProvider: javax.inject.Provider<TokenStore> = CoroutinePathUtils.provider(this, 15)
    @JvmField val userAgentInterceptorProvider: javax.inject.Provider<UserAgentInterceptor> = CoroutinePathUtils.provider(this, 14)
    @JvmField val certificatePinnerProvider: javax.inject.Provider<CertificatePinner> = CoroutinePathUtils.provider(this, 16)
    @JvmField val okHttpClientProvider: javax.inject.Provider<OkHttpClient> = CoroutinePathUtils.provider(this, 11)
    @JvmField val retrofitProvider: javax.inject.Provider<Retrofit> = CoroutinePathUtils.provider(this, 8)
    @JvmField val gncServiceProvider: javax.inject.Provider<GncService> = CoroutinePathUtils.provider(this, 7)
    @JvmField val crackDataSourceProvider: javax.inject.Provider<CrackDataSource> = CoroutinePathUtils.provider(this, 6)
    @JvmField val privilegeDataSourceProvider: javax.inject.Provider<PrivilegeDataSource> = CoroutinePathUtils.provider(this, 17)
    @JvmField val pennaDataSourceProvider: javax.inject.Provider<PennaDataSource> = CoroutinePathUtils.provider(this, 18)
    @JvmField val dispatchDataSourceProvider: javax.inject.Provider<DispatchDataSource> = CoroutinePathUtils.provider(this, 19)
    @JvmField val popupMapperProvider: javax.inject.Provider<Mapper<PopupDto, PopupUI>> = CoroutinePathUtils.provider(this, 20)
    @JvmField val storeLauncherProvider: javax.inject.Provider<StoreLauncher> = CoroutinePathUtils.provider(this, 21)
    @JvmField val agreementDataSourceProvider: javax.inject.Provider<AgreementDataSource> = CoroutinePathUtils.provider(this, 22)
    @JvmField val userDataSourceProvider: javax.inject.Provider<UserDataSource> = CoroutinePathUtils.provider(this, 23)
    @JvmField val campaignDataSourceProvider: javax.inject.Provider<CampaignDataSource> = CoroutinePathUtils.provider(this, 24)
    @JvmField val gameDataSourceProvider: javax.inject.Provider<GameDataSource> = CoroutinePathUtils.provider(this, 25)
    @JvmField val homePageDataSourceProvider: javax.inject.Provider<HomePageDataSource> = CoroutinePathUtils.provider(this, 26)
    @JvmField val deeplinkDataSourceProvider: javax.inject.Provider<DeeplinkDataSource> = CoroutinePathUtils.provider(this, 27)
    @JvmField val proDataSourceProvider: javax.inject.Provider<ProDataSource> = CoroutinePathUtils.provider(this, 28)
    @JvmField val contextHolderProvider: javax.inject.Provider<ContextHolder> = CoroutinePathUtils.provider(this, 29)
    @JvmField val referralDataSourceProvider: javax.inject.Provider<ReferralDataSource> = CoroutinePathUtils.provider(this, 30)
    @JvmField val startAppDataSourceProvider: javax.inject.Provider<StartAppDataSource> = CoroutinePathUtils.provider(this, 31)

    /**
     * Sets a freshly built AppSettings on the app. It is a different instance from any AppSettings
     * that a branch of get() receives, since each appSettings() call constructs its own.
     */
    override fun inject(app: GncApp) {
        app.appSettings = appSettings()
    }

    /**
     * Always an empty immutable set, so this component contributes no Boolean for that option.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * A new builder is created on each call and is given this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedCBuilder(component)
    }

    /**
     * No service of this app is an injection entry point, so a service component holds nothing.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service argument is ignored and the same builder is returned, so every service
        // yields the same result.
        override fun service(service: Service): ServiceComponentBuilder = this
        // Each build() returns a new component with no members.
        override fun build(): ServiceComponent = object : ServiceComponent {}
    }

    /**
     * Rebuilds AppSettings from the application context on every call instead of caching it.
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
     * missing context fails here and not inside AppSettings.
     */
    fun appSettings(): AppSettings {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule)
        Preconditions.checkNotNullFromProvides(context)
        return AppSettings(context)
    }

    /**
     * Maps an id to one binding, and component supplies both the modules and the sibling providers
     * that branches call. get() should run only after the component's constructor has finished,
     * because branches read provider fields of component that are assigned during construction.
     */
    class SwitchingProvider<T>(val component: AppComponent, val id: Int) : javax.inject.Provider<T> {

        // Creates the dependency bound to the given id.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Worked trace for id 6: it calls gncServiceProvider (7), which needs Retrofit (8). Id
            // 8 asks for the converter factory (9, which asks for the ObjectMapper, 10), then the
            // HTTP client (11) and a new AppSettings. Id 11 asks for the logging (12), Chucker
            // (13) and user-agent (14) interceptors, another AppSettings and the certificate
            // pinner (16), and 14 needs device info (1) and the token store (15). The trailing
            // cast is unchecked because of erasure, so a field whose declared type differs from
            // what its branch builds fails where the caller uses the value, not here. Ids outside
            // 0 to 31 throw an AssertionError carrying the id.
            return when (id) {
                // Fast login is built from the login module plus a new AppSettings.
                0 -> LoginModule_ProvideFastLoginFactory.provideFastLogin(component.loginModule, component.appSettings())
                1 -> {
                    // Branches 1, 13, 14, 21 and 29 fetch the application context and null-check
                    // it the same way, so a null context throws a NullPointerException before the
                    // factory or constructor sees it.
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    CoreModule_ProvidePlatformFactory.providePlatform(context)
                }
                // Needs the Firebase (3) and Obsalio (4) senders, built first as arguments.
                2 -> AnalyticsModule_ProvidesAnalyticsSenderFactory.providesAnalyticsSender(
                    component.firebaseAnalyticsProvider.get(),
                    component.obsalioSenderProvider.get()
                )
                // Branches 3, 4, 5, 10, 12 and 20 take no inputs from the graph.
                3 -> AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics()
                4 -> AnalyticsModule_ProvidesObsalioSenderFactory.providesObsalioSender()
                5 -> AnalyticsModule_ProvideAdjustSenderFactory.ProvideAdjustSender()
                // Each data source branch (6, 17 to 19, 22 to 28, 30 and 31) calls
                // gncServiceProvider.get(), so building any data source goes through 7 and 8 and
                // so reaches Retrofit and the HTTP client.
                6 -> DataSourceModule_ProvideCrackDataSourceFactory.provideCrackDataSource(component.gncServiceProvider.get())
                7 -> NetworkModule_ProvideRemoteServiceFactory.provideRemoteService(component.retrofitProvider.get())
                // Kotlin evaluates arguments left to right, so the converter factory, and with it
                // the ObjectMapper, is obtained before the HTTP client and its interceptors.
                8 -> NetworkModule_ProvideRetrofitFactory.provideRetrofit(
                    component.converterFactoryProvider.get(),
                    component.okHttpClientProvider.get(),
                    component.appSettings()
                )
                9 -> NetworkModule_ProvideJacksonConverterFactoryFactory.provideJacksonConverterFactory(component.objectMapperProvider.get())
                10 -> NetworkModule_ProvideObjectMapperFactory.provideObjectMapper()
                // The five inputs are fetched in argument order. Because the user-agent
                // interceptor (14) needs device info and the token store, those are also built
                // during this call.
                11 -> NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
                    component.loggingInterceptorProvider.get(),
                    component.chuckerInterceptorProvider.get(),
                    component.userAgentInterceptorProvider.get(),
                    component.appSettings(),
                    component.certificatePinnerProvider.get()
                )
                12 -> NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor()
                13 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    NetworkModule_ProvidesChuckerInterceptorFactory.providesChuckerInterceptor(context)
                }
                // Inputs are fetched into locals in the order device info, token store, settings,
                // context, and passed to the factory in that same order.
                14 -> {
                    val deviceInfo: DeviceInfoProvider = component.deviceInfoProvider.get()
                    val tokenStore: TokenStore = component.tokenStoreProvider.get()
                    val settings: AppSettings = component.appSettings()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    NetworkModule_ProvideUserAgentInterceptorFactory.provideUserAgentInterceptor(
                        deviceInfo,
                        tokenStore,
                        settings,
                        context
                    )
                }
                // The token store comes from the login module alone, the same module that branch 0
                // uses for fast login.
                15 -> LoginModule_ProvideLoginTokenFactory.provideLoginToken(component.loginModule)
                // The pinner receives its own new AppSettings, separate from the one passed to the
                // client in branch 11.
                16 -> NetworkModule_ProvideCertificatePinnerFactory.provideCertificatePinner(component.appSettings())
                17 -> DataSourceModule_ProvidePrivilegeListDataSourceFactory.providePrivilegeListDataSource(component.gncServiceProvider.get())
                18 -> DataSourceModule_ProvidePennaDataSourceFactory.providePennaDataSource(component.gncServiceProvider.get())
                19 -> DataSourceModule_ProvideDispatchDataSourceFactory.provideDispatchDataSource(component.gncServiceProvider.get())
                // Exposed through popupMapperProvider as Mapper<PopupDto, PopupUI>, and the
                // unchecked cast at the end of get() lets this concrete type stand for T.
                20 -> PopupMapper()
                21 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // StoreLauncherImpl, holding the application context, is what
                    // storeLauncherProvider hands out as StoreLauncher.
                    StoreLauncherImpl(context)
                }
                22 -> DataSourceModule_ProvideAgreementDataSourceFactory.provideAgreementDataSource(component.gncServiceProvider.get())
                23 -> DataSourceModule_ProvideUserDataSourceFactory.provideUserDataSource(component.gncServiceProvider.get())
                24 -> DataSourceModule_ProvideCampaignDataSourceFactory.provideCampaignDataSource(component.gncServiceProvider.get())
                25 -> DataSourceModule_ProvideGameDataSourceFactory.provideGameDataSource(component.gncServiceProvider.get())
                26 -> DataSourceModule_ProvideHomePageDataSourceFactory.provideHomePageDataSource(component.gncServiceProvider.get())
                27 -> DataSourceModule_ProvideDeeplinkDataSourceFactory.provideDeeplinkDataSource(component.gncServiceProvider.get())
                28 -> DataSourceModule_ProvideProDataSourceFactory.provideProDataSource(component.gncServiceProvider.get())
                29 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    ContextHolder(context)
                }
                30 -> DataSourceModule_ProvideReferralDataSourceFactory.provideReferralDataSource(component.gncServiceProvider.get())
                // This is the only data source that also takes settings, and it gets a new
                // AppSettings instance on each call.
                31 -> DataSourceModule_ProvideStartAppDataSourceFactory.provideStartAppDataSource(
                    component.gncServiceProvider.get(),
                    component.appSettings()
                )
                else -> throw AssertionError(id)
            } as T
        }
    }
}
