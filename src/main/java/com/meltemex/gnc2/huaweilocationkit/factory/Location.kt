package com.meltemex.gnc2.huaweilocationkit.factory

import com.meltemex.gnc2.huaweilocationkit.listener.LocationListener
import com.meltemex.gnc2.huaweilocationkit.utils.Priority

/**
 * Generic interface class defined to provide Google Location Kit and Huawei Location Kit similar experience
 */
interface Location {

    /**
     * Location request options based on Priority and interval; see [HuaweiLocationImpl] and [GoogleLocationImpl]
     */
    fun requestLocationUpdates(
        locationListener: LocationListener,
        priority: Priority?,
        interval: Long?
    )

    /**
     * Stops tracking location.
     */
    fun removeLocationUpdates()

    /**
     * Delivers the user's last known location.
     */
    fun getLastKnownLocation(locationListener: LocationListener)


}
