package com.meltemex.gnc2.huaweilocationkit.factory

import android.app.Activity
import com.meltemex.gnc2.huaweilocationkit.utils.DistributeType

class LocationFactory {
    companion object {
        /**
         * This method provides returning the location interface based on the service has available on the device
         */
        fun getLocationFactory(context: Activity, type: DistributeType): Location {
            // Any type other than HUAWEI_SERVICES, including future enum values, falls back to the
            // Google implementation.
            return if (DistributeType.HUAWEI_SERVICES == type) {
                HuaweiLocationImpl(context)
            } else {
                GoogleLocationImpl(context)
            }
        }
    }
}
