/*
 * Builds a DeviceInfo from the Android ID, a fixed OS label and the Build model, release and
 * manufacturer. It is exposed through a lazy holder, so the first access builds it.
 */
package com.galrator.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.galrator.ElteTraApp;
import com.galrator.remote.model.base.DeviceInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DeviceInfoHelper {

    /**
     * Kotlin lazy delegate: createDeviceInfo runs on the first value access, and later accesses
     * reuse that one snapshot.
     */
    public static final Lazy deviceInfoFactory = LazyKt.lazy(DeviceInfoHelper::createDeviceInfo);

    public static final DeviceInfo createDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        Context context = ElteTraApp.appContext;
        Context applicationContext;
        // The resolver is null when the app context or its application context is not yet
        // available.
        ContentResolver contentResolver = (context != null && (applicationContext = context.getApplicationContext()) != null) ? applicationContext.getContentResolver() : null;
        deviceInfo.setDeviceId(Settings.System.getString(contentResolver, "android_id"));
        deviceInfo.setDeviceOs("ANDROID");
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setDeviceOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setDeviceManufacturer(Build.MANUFACTURER);
        return deviceInfo;
    }
}
