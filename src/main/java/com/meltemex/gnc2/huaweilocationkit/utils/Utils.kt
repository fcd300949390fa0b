/*
 * Checks whether the app holds the location permissions it needs; the required set depends on the
 * SDK level and on which service stack CheckServiceAvaiable reports.
 */
package com.meltemex.gnc2.huaweilocationkit.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build

class Utils() {

    companion object {
        fun checkPermission(context: Context): Boolean {
            val fineLocationPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            val backgroundLocationPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

            // Background location is also required only when SDK_INT is at most P (28) and Huawei
            // services are chosen; && short-circuits, so the service check runs only on those
            // older builds.
            return if (isBuildVersionDownToP() && CheckServiceAvaiable.getAvailableService(context) == DistributeType.HUAWEI_SERVICES) {
                fineLocationPermission == PERMISSION_GRANTED &&  coarseLocationPermission == PERMISSION_GRANTED && backgroundLocationPermission == PERMISSION_GRANTED
            }
            else {
                fineLocationPermission == PERMISSION_GRANTED &&  coarseLocationPermission == PERMISSION_GRANTED
            }
        }

        fun isBuildVersionDownToP() : Boolean {
            // The comparison is inclusive: API 28 returns true and API 29 returns false.
            return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
        }

    }

}
