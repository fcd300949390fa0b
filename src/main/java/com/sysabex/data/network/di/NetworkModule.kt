/*
 * Builds the networking stack from the current environment settings. The ObjectMapper feeds the
 * Jackson converter, the certificate pinner and user-agent interceptor feed the OkHttpClient, and
 * that client plus the converter build the Retrofit instance from which GncService is created.
 * Each environment-dependent provider blocks on the first value of the settings flow, so the
 * objects it returns keep that snapshot and do not follow later environment changes.
 */
package com.sysabex.data.network.di

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.sysabex.data.DeviceInfoProvider
import com.sysabex.data.TokenStore
import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiResponseAdapterFactory
import com.sysabex.data.network.interceptors.UserAgentInterceptor
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit
import com.chuckerteam.chucker.api.ChuckerInterceptor

object NetworkModule {

    /**
     * Marks the Retrofit returned by provideRetrofit and the one that provideRemoteService takes
     * as its parameter.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class RetrofitGnc

    @Retention(AnnotationRetention.BINARY)
    annotation class RetrofitGame

    fun provideCertificatePinner(appSettings: AppSettings): CertificatePinner {
        return runBlocking {
            // Pins the base URL's host (scheme stripped) to the environment's SSL keys
            CertificatePinner.Builder()
                .add(appSettings.observeEnvironment()
                    .first().baseUrl.replace(Regex("https?://"), ""),
                    *appSettings.observeEnvironment().first().sslKeys.toTypedArray())
                .build()
        }
    }

    fun provideJacksonConverterFactory(objectMapper: ObjectMapper): JacksonConverterFactory {
        return JacksonConverterFactory.create(objectMapper)
    }

    fun provideObjectMapper(): ObjectMapper {
        // Nulls are left out of serialized bodies and unknown JSON fields are ignored. An enum
        // value the app does not know becomes null instead of failing the whole response.
        val mapper = ObjectMapper()
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
        return mapper
    }

    fun provideRemoteService(@RetrofitGnc retrofit: Retrofit): GncService {
        return retrofit.create(GncService::class.java)
    }

    @RetrofitGnc
    fun provideRetrofit(
        converterFactory: JacksonConverterFactory,
        okHttpClient: OkHttpClient,
        appSettings: AppSettings,
    ): Retrofit {
        return runBlocking {
            val retrofitBuilder = Retrofit.Builder()
                .addCallAdapterFactory(ApiResponseAdapterFactory())
                .addConverterFactory(converterFactory)

            retrofitBuilder
                .baseUrl("${appSettings.observeEnvironment().first().baseUrl}${appSettings.observeEnvironment().first().apiPath}")
                .client(okHttpClient)
                .build()
        }
    }

    fun provideUserAgentInterceptor(
        platform: DeviceInfoProvider,
        tokenSource: TokenStore,
        appSettings: AppSettings,
        context: Context,
    ): UserAgentInterceptor {
        return UserAgentInterceptor(platform, tokenSource, context, appSettings)
    }

    fun providesChuckerInterceptor(context: Context): ChuckerInterceptor {
        return ChuckerInterceptor(context)

    }

    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // With level NONE this interceptor logs nothing, even when it is added to a client.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        appSettings: AppSettings,
        certificatePinner: CertificatePinner
    ): OkHttpClient {
        // Timeouts come from the environment and are read as seconds, so a value of 30 means 30
        // seconds. Every connection made by this client is checked against the pinner passed in.
        return runBlocking {
            OkHttpClient.Builder()
                .addInterceptor(userAgentInterceptor)
                .connectTimeout(
                    appSettings.observeEnvironment().first().connectTimeout,
                    TimeUnit.SECONDS
                )
                .readTimeout(appSettings.observeEnvironment().first().readTimeout, TimeUnit.SECONDS)
                .writeTimeout(
                    appSettings.observeEnvironment().first().writeTimeout,
                    TimeUnit.SECONDS
                ).certificatePinner(certificatePinner)
                .build()
        }
    }

}
