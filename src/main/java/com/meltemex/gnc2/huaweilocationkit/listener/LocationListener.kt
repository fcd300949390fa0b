package com.meltemex.gnc2.huaweilocationkit.listener

import android.location.Location

/**
 * Observer interface acting as a middleware between the user and the related API
 */
interface LocationListener {

    /**
    Callback method where location updates are delivered to the client.
     */
    fun onLocationUpdate(location: Location?)
}
