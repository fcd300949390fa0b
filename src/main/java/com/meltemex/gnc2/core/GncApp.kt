/*
 * Application class that starts the app's SDKs when a process starts, with different work in the
 * main process and in the others. It first finds the process name, from Application.getProcessName
 * on P and later or from a pid lookup before that. On P and later, a process other than the main
 * one gets its own WebView data directory before super.onCreate. Ads, Firebase, Adjust and the
 * game center start only when the process name equals the package name. Every process then clears
 * the last request time, registers lifecycle callbacks, starts Obsalio and applies the theme.
 */
package com.meltemex.gnc2.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.obsalio.NMActivityLifecycleCallbacks
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import com.obsalio.nmfcm.NMFCMProvider
import com.meltemex.gnc2.base.ActivityLifecycleCallback
import com.meltemex.gnc2.base.AppActivityCallbacks
import com.meltemex.gnc2.extensions.isSdkAtLeast
import com.meltemex.gnc2.extensions.setTheme
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.Variants
import com.sysabex.data.settings.AppSettings
import com.sysabex.data.util.AppIconType
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import sg.torneto.common.callback.InitCallback
import sg.torneto.tgasdk.TgaSdk

@HiltAndroidApp
class GncApp : Hilt_GncApp() {
    /**
     * Assigned in the constructor so instance is set before onCreate runs. Reading it before the
     * app object exists throws.
     */
    init {
        instance = this
    }

    @Inject
    lateinit var appSettings: AppSettings
    var iconType: String = AppIconType.DEFAULT.value

    override fun onCreate() {
        // This is null when the pre-P lookup finds no matching pid.
        val processName: String? =
            if (isSdkAtLeast(Build.VERSION_CODES.P)) Application.getProcessName() else {
                // Older versions: find this process among the running app processes
                val myPid = android.os.Process.myPid()
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.processName
            }
        // From P on, an app's processes may not share one WebView data directory, so each
        // secondary process uses its own name as a suffix; this has to happen before any WebView
        // exists.
        if (isSdkAtLeast(Build.VERSION_CODES.P) && processName != null) {
            if (processName != packageName) {
                // Process specific data directory path for Webview
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Hilt injects appSettings inside this call, so any read of it before this line throws
        // UninitializedPropertyAccessException.
        super.onCreate()
        // A null name never equals packageName, so a process whose lookup failed skips these SDKs.
        if (processName == packageName) {
            FirebaseApp.initializeApp(this)
            MobileAds.initialize(applicationContext, AdInitListener())
            val adjustConfig: AdjustConfig =
                AdjustConfig(this, Variants.fromBuildType().adjustAppToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
            adjustConfig.setLogLevel(LogLevel.ASSERT)
            AdjustOaid.readOaid(this)
            Adjust.onCreate(adjustConfig)
            // The game center (Games action) runs on the app's own game-center keys.
            TgaSdk.inst().init(
                this,
                Variants.fromBuildType().gameCenterAppId,
                Variants.fromBuildType().gameCenterAppKey,
                null,
                object : InitCallback {
                    override fun initSucceed() {}
                    override fun initError(errorCode: Int, msg: String?) {
                        Log.e("TGA", "init $errorCode $msg")
                    }
                    // The SDK calls this to get the current user; it returns null while
                    // UserInfoHolder holds no user.
                    override fun getUserInfo(): String? = UserInfoHolder.userInfo?.let {
                        TgaSdk.buildUserInfo(it.userId, it.nickname, it.profileImageUrl)
                    }
                }
            )
        }
        // runBlocking blocks the main thread until the write finishes, so the cleared time is
        // stored before onCreate goes on.
        runBlocking {
            appSettings.setLastRequestTime(null)
        }
        // The callbacks, Obsalio and the theme are set up in every process, not only the main one.
        registerActivityLifecycleCallbacks(NMActivityLifecycleCallbacks(this))
        registerActivityLifecycleCallbacks(AppActivityCallbacks())
        val obsalioBuilder = ObsalioConfiguration.Builder()
        // The builder's own current baseUrl is passed back in, so the URL stays unchanged.
        obsalioBuilder.baseUrl(obsalioBuilder.baseUrl)
            .apiKey(Variants.fromBuildType().obsalioApiKey)
            .addProvider(NMFCMProvider())
            .firebaseSenderId(Variants.fromBuildType().firebaseSenderId)
            .logging(false)
        Obsalio.init(obsalioBuilder.build(this))
        Obsalio.enablePopupPresentation()
        // This observer gets foreground and background changes for the whole process, not for a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ActivityLifecycleCallback(
                this,
                appSettings
            )
        )
        setTheme(appSettings)
    }

    companion object {
        lateinit var instance: GncApp
    }
}
