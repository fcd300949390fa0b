/*
 * Picks which mobile services stack to use: Google Play services win whenever they report SUCCESS,
 * and Huawei Mobile Services are chosen only when Google's check fails and Huawei's succeeds.
 */
package com.meltemex.gnc2.huaweilocationkit.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

class CheckServiceAvaiable() {

    companion object {
        fun getAvailableService(context: Context): DistributeType {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS ) {
                return DistributeType.GOOGLE_SERVICES
            } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                return DistributeType.HUAWEI_SERVICES
            } else {
                return DistributeType.GOOGLE_SERVICES
            }
        }
    }

}
