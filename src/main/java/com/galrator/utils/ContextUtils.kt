package com.galrator.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.IOException

/**
 * Reads template.json from the assets, or returns null on an I/O error.
 */
fun readTemplate(context: Context): String? {
    return try {
        // use closes the reader even if readText throws.
        context.assets.open("template.json").bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        // Callers must handle null when the asset is missing or unreadable.
        null
    }
}

/**
 * Returns whether the active network is connected over Wi-Fi or cellular.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Check the Android version to determine the method to get network info
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    } else {
        // No active network or no capabilities counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi and cellular count; any other transport returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }
}
