/*
 * Applies the start-app response: it refreshes the shared string tables, may run a multi-step root
 * check, and then either shows a blocking popup or routes to login or onboarding. `emit` runs the
 * whole Success path in order: tables, root decision, navigation or popup, `onStartAppLoaded`, and
 * then the SDK collection switches. `isDeviceRooted` tries cheap package and binary lookups first,
 * then shell output read through `commandOutputLines`, build tags and a native check, and stops at
 * the first positive.
 */
package com.meltemex.gnc2.ui.splash

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import security.RootConstants
import app.security.RootDetector
import app.strings.StringTable
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.obsalio.Obsalio
import com.scottyab.rootbeer.RootBeerNative
import com.meltemex.gnc2.base.AppLogger
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.closeApp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.gameList.parseBooleanSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.core.model.StartAppDto
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Receives the start-app flow and drives the splash screen through its host fragment, whose
 * binding, view models and settings it reads directly.
 */
class CmsBulkCollector(
    private val fragment: SplashFragment
) :
    FlowCollector<ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>> {
    /**
     * Error shows the server popup without a close-app action, while Loading and any other state
     * only log.
     */
    override suspend fun emit(value: ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>) {
        when (value) {
            is ApiState.Success -> {
                // If the body or its data is null, all three tables keep their previous contents;
                // a null map inside valid data empties its table.
                value.body?.data?.let {
                    // Each table is cleared before refilling, so keys missing from the new
                    // response do not survive from an earlier load.
                    StringTable.valuesById.apply {
                        clear()
                        putAll(it.labelMap.orEmpty())
                    }
                    StringTable.valuesByKey.apply {
                        clear()
                        putAll(it.propertyMap.orEmpty())
                    }
                    StringTable.extras.apply {
                        clear()
                        putAll(it.adminCmsMap.orEmpty())
                    }
                }

                // Only an explicit false skips the root check; a missing or unparsable setting
                // (null) still runs it, and a false switch short-circuits `isDeviceRooted`
                // entirely.
                val rooted: Boolean = parseBooleanSetting("gnc.client.android.root.control.switch") != false &&
                        isDeviceRooted(fragment.context)

                // When rooted, this records the failure and shows a popup whose only button closes
                // the app; nothing shows if the binding or popup view is null. Otherwise it
                // navigates onward.
                fun showDeviceRooted(isRooted: Boolean, popup: PopupDto?) {
                    if (isRooted) {
                        fragment.analyticsSender.trackDeviceCheckFailEvent(UserInfoHolder.userInfo?.userId)
                        fragment.binding?.composePopup?.let {
                            fragment.bindCompose(it) {
                                fragment.ShowPopup(
                                    popup,
                                    buttonAction = { fragment.requireContext().closeApp() },
                                    isVisible = remember { mutableStateOf(true) }
                                )
                            }
                        }
                    } else {
                        // runBlocking suspends on the first stored value of didShowIntro so the
                        // route is known before pushing: true goes to Login, false to Onboarding.
                        runBlocking {
                            Router.push(
                                fragment,
                                if (fragment.appSettings.didShowIntro.first()) Deeplink.Login else Deeplink.Onboarding
                            )
                        }
                    }
                }

                if (rooted) {
                    // The malware popup text and button label come from string settings looked up
                    // by key.
                    val popup = PopupDto(
                        getStringSetting("client.malware.popup.title"),
                        getStringSetting("client.malware.popup.desc"),
                        PopupType.FAIL,
                        ButtonDto(getStringSetting("client.malware.popup.button"))
                    )
                    showDeviceRooted(true, popup)
                } else {
                    showDeviceRooted(false, null)
                }

                // Called whether or not the device was judged rooted.
                fragment.mainViewModel.onStartAppLoaded()

                // Unlike the root switch, a missing setting disables each SDK here, because null
                // falls back to false.
                Firebase.analytics.setAnalyticsCollectionEnabled(parseBooleanSetting("gnc.client.google.analytics.switch") ?: false)
                Firebase.crashlytics.setCrashlyticsCollectionEnabled(parseBooleanSetting("gnc.client.crashlytics.switch") ?: false)
                Firebase.performance.setPerformanceCollectionEnabled(parseBooleanSetting("gnc.client.performance") ?: false )
                Adjust.setEnabled(parseBooleanSetting("gnc.client.adjust") ?: false)

                val obsalioEnabled = parseBooleanSetting("gnc.client.obsalio") ?: false
                // Obsalio event sending and push both follow the same switch.
                Obsalio.turnOffSendingEventAndUserUpdate(!obsalioEnabled)
                if (obsalioEnabled) Obsalio.enablePush()
                else Obsalio.disablePush()
            }
            is ApiState.Error -> {
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        fragment.ShowPopup(value.popup, isVisible = remember { mutableStateOf(true) })
                    }
                }
            }
            is ApiState.Loading -> {
                Log.d("SplashFragment", "collectCmsBulk: Loading")
            }
            else -> {
                Log.d("SplashFragment", "collectCmsBulk: ")
            }
        }
    }

    /**
     * Returns true at the first check that fires, in this order: known root or risky packages, an
     * su binary, insecure system properties, system paths mounted read-write, test-keys build
     * tags, `which su` output, the native su scan, and finally a magisk binary.
     */
    private fun isDeviceRooted(context: Context?): Boolean {
        val detector = RootDetector(context)
        if (detector.isAnyPackageInstalled(ArrayList(RootConstants.ROOT_APP_PACKAGES.asList())) ||
            detector.isAnyPackageInstalled(ArrayList(RootConstants.DANGEROUS_APP_PACKAGES.asList())) ||
            RootDetector.isBinaryFound("su")
        ) {
            return true
        }

        // system properties that a debuggable or insecure build reports
        val dangerousProps = hashMapOf("ro.debuggable" to "1", "ro.secure" to "0")
        // A null result means the command failed or printed nothing, and the check is skipped.
        val props = commandOutputLines("getprop")
        if (props != null) {
            var found = false
            for (line in props) {
                for (key in dangerousProps.keys) {
                    if (line.contains(key)) {
                        // getprop prints lines such as "[ro.debuggable]: [1]", so a line that
                        // holds both the key and "[1]" matches; every line is scanned so each hit
                        // gets logged.
                        val expected = "[" + dangerousProps[key] + "]"
                        if (line.contains(expected)) {
                            AppLogger.info("$key = $expected detected!")
                            found = true
                        }
                    }
                }
            }
            if (found) return true
        }

        val mounts = commandOutputLines("mount")
        if (mounts != null) {
            val sdkInt = Build.VERSION.SDK_INT
            var found = false
            for (line in mounts) {
                // On API above 23, a line like "/dev/block/dm-0 on /system type ext4
                // (rw,seclabel)" splits to six fields: index 2 is the mount point and index 5 is
                // the options. The older format "dev /system ext4 rw,... 0 0" uses indexes 1 and
                // 3.
                val fields = line.split(" ").dropLastWhile { it.isEmpty() }
                // Lines with too few fields for the running API are logged and skipped rather than
                // indexed.
                if (sdkInt <= 23 && fields.size < 4 || sdkInt > 23 && fields.size < 6) {
                    AppLogger.error("Error formatting mount line: $line")
                } else {
                    val mountPoint: String
                    var options: String
                    if (sdkInt > 23) {
                        mountPoint = fields[2]
                        options = fields[5]
                    } else {
                        mountPoint = fields[1]
                        options = fields[3]
                    }
                    for (path in RootConstants.NOT_WRITABLE_PATHS) {
                        if (mountPoint.equals(path, ignoreCase = true)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                // Strips the parentheses so "(rw,seclabel)" becomes "rw,seclabel"
                                // before splitting on commas.
                                options = options.replace("(", "").replace(")", "")
                            }
                            for (option in options.split(",")) {
                                if (option.equals("rw", ignoreCase = true)) {
                                    AppLogger.info("$path path is mounted with rw permissions! $line")
                                    found = true
                                    // Leaves only the option loop; the remaining paths and lines
                                    // are still checked.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            if (found) return true
        }

        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true

        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            // Any line of output from `which su` counts as found; the process is destroyed in
            // every case.
            if (BufferedReader(InputStreamReader(process.inputStream)).readLine() != null) return true
        } catch (e: Throwable) {
            // a failed lookup counts as no su binary
        } finally {
            process?.destroy()
        }

        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            AppLogger.error("We could not load the native library to test for root")
        } else {
            // Each binary path is joined to "su" with no separator, so entries must already end
            // with a slash.
            val suPaths = RootConstants.binaryPaths().map { it + "su" }.toTypedArray()
            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                if (rootBeerNative.checkForRoot(suPaths) > 0) return true
            } catch (e: UnsatisfiedLinkError) {
                // native check unavailable, fall through to the next check
            }
        }
        // Reached only when every earlier check came back negative.
        return RootDetector.isBinaryFound("magisk")
    }

    /**
     * Runs a shell command and returns its output split into lines, or null if the command cannot
     * start, has no input stream, or prints nothing.
     */
    private fun commandOutputLines(command: String): Array<String>? =
        try {
            val process = Runtime.getRuntime().exec(command)
            try {
                process.inputStream?.let {
                    // The "\A" delimiter makes `next()` return the whole stream as one token;
                    // empty output throws NoSuchElementException, which yields null below.
                    // Trailing empty lines are dropped.
                    Scanner(it).use { scanner ->
                        scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() }.toTypedArray()
                    }
                }
            } finally {
                process.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            null
        }
}
