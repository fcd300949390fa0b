/*
 * Builds the login coordinator from the current environment settings and supplies a new token
 * store on each call.
 */
package com.sysabex.data.network.di

import com.sysabex.data.AtomicTokenStore
import com.sysabex.data.TokenStore
import com.sysabex.data.settings.AppSettings
import com.sysabex.dssgate.DGLoginCoordinator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class LoginModule {

    fun provideFastLogin(appSettings: AppSettings): DGLoginCoordinator {
        // Blocks the calling thread until the environment flow emits. Each first() call collects
        // the flow separately, so the app id and the environment value can come from different
        // emissions.
        return runBlocking {
            return@runBlocking DGLoginCoordinator.Builder()
                .appId(appSettings.observeEnvironment().first().fastLoginId)
                .environment(runBlocking { appSettings.observeEnvironment().first().fastLoginEnv })
                .build()
        }
    }

    fun provideLoginToken(): TokenStore = AtomicTokenStore()

}
