/*
 * Startup initializer that brings up the SDK once WorkManager's initializer has run. The
 * initializer can also be started on demand through initializeComponents. Setup runs in a fixed
 * order: make sure WorkManager exists, set up dependency injection with the application context,
 * then register the lifecycle manager for activity callbacks.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer

class NMInitializer : Initializer<Unit> {

    companion object {
        @JvmStatic
        fun initializeComponents(context: Context) {
            // AppInitializer runs each initializer at most once, together with its dependencies,
            // so repeated calls do not initialize twice.
            AppInitializer.getInstance(context).initializeComponent(NMInitializer::class.java)
        }
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    // WorkManager's own initializer runs first: initializing WorkManager here before it would make
    // it fail with "WorkManager is already initialized".
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(WorkManagerInitializer::class.java)

    fun initializeSdk(context: Context) {
        try {
            // getInstance throws when WorkManager has not been initialized; the catch then
            // initializes it with a default configuration.
            WorkManager.getInstance(context)
        } catch (exception: Exception) {
            val configuration = Configuration.Builder().build()
            WorkManager.initialize(context, configuration)
        }

        // This runs before initLifeCycleObservers, which takes the lifecycle manager from
        // NMSDKModule.
        NMMainModule.initializeDI(context.applicationContext)

        initLifeCycleObservers(context)
    }

    // region Private Methods

    private fun initLifeCycleObservers(context: Context) {
        val lifeCycleManager = NMSDKModule.getLifeCycleManager()

        // Registration takes place on the main thread: it runs directly when already there, and is
        // otherwise posted to the main looper.
        if(Looper.getMainLooper().thread == Thread.currentThread()) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifeCycleManager)
        } else {
            Handler(context.mainLooper).post {
                (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifeCycleManager)
            }
        }
        // When registration is posted, this log can appear before the callbacks are registered.
        Log.i("NMInitializer", "ObsalioCore was initialized.")
    }

    // endregion
}
