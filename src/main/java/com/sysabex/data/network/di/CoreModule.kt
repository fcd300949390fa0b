/*
 * Supplies the device-information provider, backed by an AndroidDeviceInfo built on the given
 * Context.
 */
package com.sysabex.data.network.di

import android.content.Context
import com.sysabex.data.AndroidDeviceInfo
import com.sysabex.data.DeviceInfoProvider

object CoreModule {

    fun providePlatform(context: Context): DeviceInfoProvider = AndroidDeviceInfo(context)

}
