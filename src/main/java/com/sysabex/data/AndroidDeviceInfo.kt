/*
 * Answers DeviceInfoProvider queries by reading Android system services, settings and package data
 * through the supplied Context, and queries again on every call. Its only other state is the
 * companion's fastLoginId, which is parsed once when the class first loads and is read by every
 * Environment constant. Network type and unique id take different paths before and from API level
 * M.
 */
package com.sysabex.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.facebook.share.internal.p
import com.sysabex.core.constants.CConstants
import java.util.UUID

class AndroidDeviceInfo(val context: Context) : DeviceInfoProvider {

    companion object {
        /**
         * Integer.parseInt throws NumberFormatException if the p.c result is not a decimal int,
         * which fails class initialization and, with it, Environment.
         */
        val fastLoginId: Int = Integer.parseInt(p.c(CConstants.getFastloginId()))
    }

    override fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getAppVersion(): String {
        val packageName = context.packageName

        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)

        // versionName may be null, so an empty string is returned in that case.
        return packageInfo.versionName ?: ""
    }

    override fun getNetworkType(): String {
        val cm = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The value stays "?" when a network is active but is neither Wi-Fi nor cellular, such as
        // Ethernet; "-" means there is no active network.
        var networkType = "?"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val ni = cm.activeNetworkInfo ?: return "-"
            val type = ni.type
            if (ConnectivityManager.TYPE_WIFI == type) {
                networkType = "WIFI"
            } else if (ConnectivityManager.TYPE_MOBILE == type) {
                networkType = "CELLULAR"
            }
        } else {
            val network = cm.activeNetwork ?: return "-"
            val nc = cm.getNetworkCapabilities(network) ?: return "-"
            // Wi-Fi is checked first, so a network with both transports reports WIFI.
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = "WIFI"
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = "CELLULAR"
            }
        }
        return networkType
    }

    override fun getOperatorName(): String {
        // Any exception while getting the service or the name yields an empty string.
        return try {
            val telephonyManager = this.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperatorName
        } catch (e: Exception) {
            ""
        }
    }

    override fun getUniqueId(): String {
        var uniqueId = ""

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Without READ_PHONE_STATE the id stays empty on these versions.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Concatenating with "" turns a null result into the text "null", so these values
                // are never null.
                val tmDevice = "" + telephonyManager.deviceId

                val tmSerial = "" + telephonyManager.simSerialNumber

                val androidId = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

                // Derive a stable UUID from the Android id, device id and SIM serial
                var hashcode: Long = 0
                // The hash starts at 1 and folds in each char as 63*h + code, wrapping on
                // overflow; for "ab" it goes 1 → 63+97=160 → 63*160+98=10178.
                if (androidId.isNotEmpty()) {
                    hashcode = 1L
                    val slen: Int = androidId.length
                    for (i in 0 until slen) {
                        hashcode = 63 * hashcode + androidId[i].code
                    }
                }

                val deviceUuid =
                    UUID(hashcode, (tmDevice.hashCode().toLong() shl 32) or tmSerial.hashCode().toLong())
                // The result has the form androidId-UUID, with the androidId hash in the UUID's
                // high bits and the device and serial hashes in its low bits.
                uniqueId = androidId + "-" + deviceUuid.toString()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, only ANDROID_ID is used and no permission is checked.
            uniqueId = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        return uniqueId
    }

    override fun getUserAgent(): String {
        return System.getProperty("http.agent") ?: ""
    }
}
