/*
 * Provides the default Location behaviour that concrete location providers build on by calling
 * super before doing their own work.
 */
package com.meltemex.gnc2.huaweilocationkit.factory

import android.content.Context
import android.util.Log
import com.meltemex.gnc2.huaweilocationkit.listener.LocationListener
import com.meltemex.gnc2.huaweilocationkit.utils.Priority
import com.meltemex.gnc2.huaweilocationkit.utils.Utils

internal abstract class BaseLocation(private val context: Context) :
    Location {

    /**
     * Only logs; subclasses call this first and then perform the actual lookup.
     */
    override fun getLastKnownLocation(locationListener: LocationListener) {
        Log.e("LocationKit","Need Location Permission")
    }

    override fun requestLocationUpdates(
        locationListener: LocationListener,
        priority: Priority?,
        interval: Long?
    ) {
        // The return ends only this base method; a subclass that calls super still runs its own
        // request code afterwards.
        if (Utils.checkPermission(context)) {
            Log.e("LocationKit","Need Location Permission")
            return
        }
    }

    override fun removeLocationUpdates() {
        Log.e("LocationKit","Need Location Permission")
    }
}
