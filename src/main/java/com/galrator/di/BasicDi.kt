/*
 * A small service locator: init registers one factory per class, and get runs that class's
 * factory, stores the result in components and returns it cast to the requested type. Factories
 * resolve their own dependencies through get, so asking for GalratorRepository builds
 * RemoteDataSource, then GalratorApi, then Retrofit, which pulls in Gson and an OkHttpClient,
 * which pulls in the Cache. Nothing is built until the first get, and init must run before any
 * get, or checkNotNull throws IllegalStateException because no factory is found.
 */
package com.galrator.di

import android.content.Context
import com.google.gson.Gson
import com.galrator.ElteTraApp
import com.galrator.SdkConstants
import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.repository.GalratorRepository
import com.galrator.remote.repository.repositoryImp.GalratorRepositoryImpl
import com.galrator.remote.service.GalratorApi
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object BasicDi {

    inline fun <reified T : Any> get(): T = get(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(componentClass: Class<T>) = factories[componentClass]?.invoke().let {
        components[componentClass] = it
        checkNotNull(
            components[componentClass] as T?
        ) { "DI Sınıfı içerisinde ${componentClass::class.java.simpleName} tanımlanmış bir provider bulunamadı." }
    }

    private fun <T : Any> provide(componentClass: Class<T>, component: () -> T) {
        components[componentClass] = component()
    }

    /**
     * Only registers factories and can be called again to replace them; the optional interceptor
     * and the context are captured by the lambdas and used when a client or Cache is first built.
     */
    fun init(interceptor: Interceptor? = null, context: Context) {

        factory(Gson::class.java) { Gson() }
        // Reads back the instance stored by the previous get of Cache, so rebuilding the client
        // reuses that Cache object instead of opening a second one over the same directory.
        factory(Cache::class.java) {
            // Cache limit is 5 * 1024 * 1024 = 5,242,880 bytes. Every client shares the one Cache in a
            // fixed subdirectory under the app cache dir.
            val directory = File(context.applicationContext?.cacheDir, "galrator_http_cache")
            (components[Cache::class.java] as Cache?)?.takeIf { it.directory == directory }
                ?: Cache(directory, 5 * 1024L * 1024L)
        }

        factory(OkHttpClient::class.java) {

            // Goes through get rather than building a Cache directly, so the reuse check in the
            // Cache factory applies.
            val cache: Cache = get()

            with(OkHttpClient.Builder()) {
                cache(cache)
                connectTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                followSslRedirects(true)
                // Adds a JSON Content-Type header to every request, and an authToken cookie only
                // while ElteTraApp reports a session.
                addInterceptor { chain ->
                    with(chain.request().newBuilder()) {
                        this@with.addHeader("Content-Type", "application/json; charset=utf-8")
                        if (ElteTraApp.hasSession())
                            this@with.addHeader(
                                "Cookie",
                                "authToken=${ElteTraApp.initResponse?.authToken}"
                            )
                        chain.proceed(this@with.build())
                    }
                }
                readTimeout(30, TimeUnit.SECONDS)
                // The caller's interceptor is added after the header interceptor, so it runs later
                // and sees the headers already added.
                interceptor?.let { addInterceptor(it) }
                build()
            }
        }

        factory(Retrofit::class.java) {
            // The two get calls build a fresh Gson and OkHttpClient for each Retrofit.
            Retrofit.Builder()
                .baseUrl(SdkConstants.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(get()))
                .client(get())
                .build()
        }
        factory(
            GalratorApi::class.java
        ) { get<Retrofit>().create(GalratorApi::class.java) }
        factory(
            RemoteDataSource::class.java
        ) { RemoteDataSourceImpl(get()) }
        factory(
            GalratorRepository::class.java
        ) { GalratorRepositoryImpl(get()) }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private val components: MutableMap<Class<out Any>, Any?> = mutableMapOf()

    @OptIn(ExperimentalStdlibApi::class)
    private val factories: MutableMap<out Class<*>, (() -> Any)> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    private fun <T : Any> factory(componentClass: Class<T>, factory: () -> T) {
        (factories as MutableMap<Class<T>, () -> T>)[componentClass] = factory
    }
}
