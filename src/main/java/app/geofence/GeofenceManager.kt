/*
 * Holds shared geofencing state and drives the register cycle against Play services.
 * registerGeofences first makes sure a location is known, fetching one through
 * LastLocationListener if needed. That path ends in removeGeofences, whose completion listener
 * GeofenceRefreshListener sorts, trims and re-adds the regions through addGeofences. The listeners
 * keep a reference to this manager and use its lastLocation, maxRegions, preferences and the
 * shared pending intent.
 */
package app.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioGeofenceReceiver
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R

class GeofenceManager(val context: Context) {

    /**
     * A flag store backed by a private SharedPreferences file; GeofenceRefreshListener sets it to
     * true only when it submits a control region.
     */
    val preferences: FlagPreferences = FlagPreferences().apply {
        prefs = context.getSharedPreferences("nmfcm", Context.MODE_PRIVATE)
    }
    val labelFirst = "01"
    val labelSecond = "02"
    /**
     * The upper bound on kept regions: when the list is larger, only the nearest maxRegions are
     * registered, plus one control region.
     */
    var maxRegions = 90

    /**
     * Stays null until updateLocation accepts a location; DistanceComparator and
     * GeofenceRefreshListener read it with !!.
     */
    var lastLocation: Location? = null
    /**
     * removeGeofences does nothing while this is false, which also skips the re-add that its
     * completion listener performs.
     */
    var monitoring: Boolean = false
    val fusedLocationClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(context)
    /**
     * A single broadcast PendingIntent to ObsalioGeofenceReceiver is reused for every add and
     * remove, so removing by it clears everything registered through it; on API 23 and later it is
     * also marked mutable.
     */
    val geofencePendingIntent = PendingIntent.getBroadcast(
        context,
        313,
        Intent(context, ObsalioGeofenceReceiver::class.java),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Accepts only a latitude within -90..90 and a longitude within -180..180. For example,
     * latitude 91, like a null location, is dropped without a callback and leaves lastLocation
     * unchanged.
     */
    fun updateLocation(location: Location?, result: LocationOperationResult) {
        if (location != null) {
            if (!(location.latitude < -90) && !(location.latitude > 90) && !(location.longitude < -180) && !(location.longitude > 180)) {
                lastLocation = location
                result.onLocationShouldBeSet(location)
            }
        }
    }

    /**
     * The outcome arrives asynchronously through the success and failure listeners; an exception
     * thrown while submitting, such as a SecurityException without location permission, becomes an
     * onFailure reason instead.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(geofencingRequest: GeofencingRequest, control: Boolean, logger: ObsalioLogger, locationResult: LocationOperationResult) {
        try {
            val client = LocationServices.getGeofencingClient(context)
            geofencingRequest?.let { request ->
                geofencePendingIntent?.let {
                    client.addGeofences(request, it)
                        .addOnSuccessListener(GeofenceAddSuccessListener(control, logger))
                        .addOnFailureListener(GeofenceAddFailureListener(this, logger, locationResult))
                }
            }
        } catch (e: Exception) {
            val reason = "Add Geofence exception was caught. " + ("Geofence monitoring cannot be started.\n" + e.localizedMessage)
            locationResult.onFailure(reason)
        }
    }

    /**
     * Returns at once on Android 10 and later when background location permission is missing. The
     * completion listener re-adds the given regions after everything under the shared intent is
     * removed, so this method is also the refresh step.
     */
    fun removeGeofences(regions: List<ObsalioGeofence>, logger: ObsalioLogger, locationResult: LocationOperationResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PackageManager.PERMISSION_GRANTED !=
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            logger.e("Geofences could not be added. Check for background permissions.")
            return
        }
        if (!monitoring) {
            return
        }
        val refreshListener = GeofenceRefreshListener(this, locationResult, logger, regions)
        try {
            val client = LocationServices.getGeofencingClient(context)
            geofencePendingIntent?.let {
                client.removeGeofences(it)
                    .addOnCompleteListener(refreshListener)
                    .addOnFailureListener(GeofenceRemoveFailureListener(this, logger, locationResult))
            }
        } catch (e: java.lang.Exception) {
            val reason = "Geofence removing was failed. " + ("Geofence monitoring cannot be removed. \n" + e.localizedMessage)
            locationResult.onFailure(reason)
        }
    }

    /**
     * Needs a known location before refreshing: with lastLocation null it asks the fused client
     * for its cached location and continues in LastLocationListener, otherwise it goes straight to
     * removeGeofences.
     */
    @SuppressLint("MissingPermission")
    fun registerGeofences(regions: List<ObsalioGeofence>, logger: ObsalioLogger, locationResult: LocationOperationResult) {
        if (lastLocation == null){
            fusedLocationClient?.lastLocation?.addOnSuccessListener(LastLocationListener(this, locationResult, logger, regions))?.addOnFailureListener(LastLocationFailureListener(locationResult));

        }
        else removeGeofences(regions, logger, locationResult)
    }

    companion object {

        /**
         * Maps a geofence status code to a localized message with a code suffix; an unrecognised
         * code gets the unknown-error text with no suffix.
         */
        fun getErrorMessage(errorCode: Int, context: Context): String {
            return when (errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> context.getString(R.string.nmfcm_geo_not_available) + " code:1000"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> context.getString(R.string.nmfcm_geo_too_many_geofences) + " code:1001"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> context.getString(R.string.nmfcm_geo_too_many_pending_intents) + " code:1002"
                GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION -> context.getString(R.string.nmfcm_geo_unknown_error) + " code:1004"
                GeofenceStatusCodes.GEOFENCE_REQUEST_TOO_FREQUENT -> context.getString(R.string.nmfcm_geo_unknown_error) + " code:1005"
                else -> context.getString(R.string.nmfcm_geo_unknown_error)
            }
        }
    }

}
