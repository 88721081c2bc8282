/*
 * Gets a single device location and hands it to a caller-supplied callback as Coordinates.
 * requestLocation first clears any earlier request. Only when both location permissions are
 * granted does it go on, using the fused client if Google Play services are available and
 * otherwise the platform LocationManager. Each update path unregisters itself after its first
 * result, and stopUpdates clears the listener and both registrations.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import app.dispatch.Coordinates
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationProvider(private val context: Context) {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /**
     * This is the current callback; it is null after stopUpdates, so late results from either
     * source are dropped.
     */
    private var listener: ((Coordinates) -> Unit)? = null
    private val fusedLocationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            // Only the newest location in the batch is reported, and the subscription ends after
            // this first result either way.
            result.locations.lastOrNull()?.let { location ->
                listener?.invoke(Coordinates(location.latitude, location.longitude))
            }
            fusedLocationClient.removeLocationUpdates(this)
        }

    }

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listener?.invoke(Coordinates(location.latitude, location.longitude))
            // Unregisters after the first fix, so each request delivers one location.
            locationManager?.removeUpdates(this)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // skipped
        }

    }

    fun requestLocation(listener: (Coordinates) -> Unit) {
        // Cancels any pending request so an older listener cannot also fire.
        stopUpdates()
        this.listener = listener

        // Both fine and coarse permissions must be granted; otherwise nothing is requested and the
        // listener is never called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val gmsAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (gmsAvailability == ConnectionResult.SUCCESS) {
                // Tries the cached last location first, and starts a live request only when that
                // fails or is null. The identity check drops the result if requestLocation or
                // stopUpdates replaced the listener in the meantime.
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    if (this.listener !== listener) return@addOnCompleteListener
                    if (!task.isSuccessful || task.result == null) {
                        // Uses high accuracy with a 60 s interval and a 5 s fastest interval;
                        // fusedLocationCallback removes it after the first result.
                        val request: LocationRequest = LocationRequest.create()
                            .setInterval(60 * 1000).setFastestInterval(5 * 1000)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        fusedLocationClient.requestLocationUpdates(
                            request,
                            fusedLocationCallback,
                            Looper.getMainLooper()
                        )
                    } else {
                        task.result?.let { location ->
                            listener.invoke(
                                Coordinates(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                        }
                    }
                }
            } else {
                // GPS is preferred over network; if neither is enabled, no request is made and the
                // listener never fires.
                val provider: String? = when {
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ->
                        LocationManager.GPS_PROVIDER
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true ->
                        LocationManager.NETWORK_PROVIDER
                    else -> null
                }
                provider?.let {
                    locationManager?.requestLocationUpdates(
                        provider,
                        5000,
                        10f,
                        locationListener
                    )
                }
            }
        }
    }

    fun stopUpdates() {
        this.listener = null
        // Both sources are unregistered because nothing records which one requestLocation used.
        fusedLocationClient.removeLocationUpdates(fusedLocationCallback)
        locationManager?.removeUpdates(locationListener)
    }

}
