/*
 * Stores quiz session data in a private SharedPreferences file. It holds a device id, two msisdn
 * entries, two authentication values, a JSON device location, a platform id and a logged-in flag.
 * Getters read straight from preferences. Every save or removal goes through an editor committed
 * with apply, which updates the in-memory values at once and writes to disk in the background.
 * clearAll resets only the session entries.
 */
package com.sysabex.gaming.library.manager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.sysabex.gaming.library.api.model.api.response.DeviceLocation
import java.util.Random

class QuizPreferencesManager (private val application: Application, private val gson: Gson) {

    val value: Int = Random().nextInt()

    var preferences: SharedPreferences

    init {
        // MODE_PRIVATE keeps the file readable only by this app; every member reads and writes
        // this one instance.
        preferences = application.baseContext.getSharedPreferences(
            "quiz_gaming_prefs",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Unlike the other string getters, a missing device id yields an empty string rather than
     * null.
     */
    fun getDeviceId(): String? = preferences.getString(DEVICE_ID, "")

    fun saveDeviceId(deviceId: String) {
        saveString(DEVICE_ID, deviceId)
    }

    fun saveMsisdn(msisdn: String?) {
        saveString(MSISDN, msisdn)
    }

    fun saveMsisdnGap(msisdnGap: String?) {
        saveString(MSISDN_GAP, msisdnGap)
    }

    fun getMsisdnGap(): String? {
        return preferences.getString(MSISDN_GAP, null)
    }


    fun getCurrentApplicationVersionName(): String {
        val packageInfo = application.packageManager.getPackageInfo(
            application.packageName, 0
        )
        // Throws NullPointerException if the package has no versionName.
        return packageInfo.versionName!!
    }

    fun getAuthenticationB(): String? {
        return preferences.getString(AUTHENTICATION_B, null)
    }

    fun saveAuthenticationB(authB: String) {
        saveString(AUTHENTICATION_B, authB)
    }

    fun getAuthenticationC(): String? = preferences.getString(AUTHENTICATION_C, null)

    fun saveAuthenticationC(authC: String?) {
        saveString(AUTHENTICATION_C, authC)
    }

    fun clearAuthenticationB() {
        remove(AUTHENTICATION_B)
    }

    private fun clearAuthenticationC() {
        remove(AUTHENTICATION_C)
    }

    fun getDeviceLocation(): DeviceLocation? {
        val deviceLocationInfo =
            preferences.getString(DEVICE_LOCATION, null)
        // Gson throws on malformed stored JSON, so a bad value fails here instead of returning
        // null.
        return if (deviceLocationInfo != null) gson.fromJson(
            deviceLocationInfo,
            DeviceLocation::class.java
        ) else null
    }

    fun saveDeviceLocation(deviceLocation: DeviceLocation) {
        saveString(DEVICE_LOCATION, gson.toJson(deviceLocation))
    }

    private fun clearDeviceLocationInfo() {
        remove(DEVICE_LOCATION)
    }

    private fun clearDeviceIdInfo() {
        remove(DEVICE_ID)
    }

    private fun clearPlatformId() {
        remove(PLATFORM_ID)
    }

    fun getPlatformId(): Int? {
        // Returns 1 when nothing was saved, so the nullable return type never actually sees null.
        return preferences.getInt(PLATFORM_ID, 1)
    }

    fun savePlatformId(platformId: Int) {
        val editor = preferences.edit()
        editor.putInt(PLATFORM_ID, platformId)
        editor.apply()
    }

    //is logged in
    fun isLoggedIn(): Boolean {
        return preferences.getBoolean(IS_LOGGED_IN, false)
    }

    //login
    fun login() {
        val editor = preferences.edit()
        editor.putBoolean(IS_LOGGED_IN, true)
        editor.apply()
    }

    //logout
    private fun logout() {
        remove(IS_LOGGED_IN)
    }

    //remove
    private fun remove(id: String) {
        val editor = preferences.edit()
        editor.remove(id)
        editor.apply()
    }

    /**
     * Device id, platform id and both msisdn entries survive this call; clearDeviceIdInfo and
     * clearPlatformId are not invoked here.
     */
    fun clearAll() {
        clearAuthenticationC()
        clearAuthenticationB()
        clearDeviceLocationInfo()
        logout()
    }

    /**
     * Passing null to putString removes the key, so saving a null msisdn or authentication value
     * clears it.
     */
    private fun saveString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    companion object {
        const val IS_LOGGED_IN = "is.logged.in"
        const val AUTHENTICATION_B = "authenticationb.key"
        const val AUTHENTICATION_C = "authenticationc.key"
        const val DEVICE_LOCATION = "device.location"
        const val DEVICE_ID = "device.id"
        const val PLATFORM_ID = "platform.id"
        const val MSISDN = "msisdn"
        const val MSISDN_GAP = "msisdn.gap"
    }
}
