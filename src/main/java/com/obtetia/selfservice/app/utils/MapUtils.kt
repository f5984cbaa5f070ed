/*
 * Draws trip locations on a Google map and tests whether a picked point lies inside the configured
 * service area. markDeviceLocation checks fine-location permission, fetches the last known
 * location asynchronously and hands its coordinates to addMarkerForDevicePosition. The pickup and
 * dropoff helpers come in pairs: one renders a drawable into a 40 dp bitmap through
 * generateBitmapDescriptorFromRes, and the other takes a ready BitmapDescriptor. Each marker
 * helper skips the map when a coordinate is null, tags the marker and can centre the camera on it
 * at ZOOM_LEVEL. isWithinRadius reads the centre and radius from SystemConfig and compares the
 * radius with a haversine distance in kilometres.
 */
package com.obtetia.selfservice.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import timber.log.Timber
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sqrt

const val REQUEST_LOCATION_PERMISSION = 1
/**
 * Every camera move in this file uses this zoom level.
 */
const val ZOOM_LEVEL = 15f

/**
 * The context must be an Activity, because the cast throws ClassCastException for any other
 * context.
 */
fun isPermissionGranted(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context as Activity,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Without fine-location permission this function does nothing. The catch logs a SecurityException
 * raised while requesting the location instead of letting it propagate.
 */
@SuppressLint("MissingPermission")
fun markDeviceLocation(
    context: Activity,
    fusedLocationClient: FusedLocationProviderClient,
    map: GoogleMap,
    moveCamera: Boolean = false
) {
    try {
        //  only when the location permission is granted
        if (isPermissionGranted(context)) {
            //  getting the device last known location and adding a marker at that position
            val locationResult = fusedLocationClient.lastLocation
            locationResult.addOnCompleteListener { task ->
                when {
                    // A successful task can still carry a null location, for example when none is
                    // cached. In that case apply skips adding a marker and leaves the button
                    // setting untouched.
                    task.isSuccessful -> {
                        task.result?.apply {
                            Timber.d("User lastKnownLocation found. Adding marker.")
                            addMarkerForDevicePosition(
                                map = map,
                                lat = latitude,
                                lng = longitude,
                                context = context,
                                moveCamera = moveCamera
                            )
                        }
                    }
                    else -> {
                        Timber.d("Current location is null. Using defaults.")
                        // Only a failed task hides the my-location button.
                        map.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
        }
    } catch (e: SecurityException) {
        Timber.e(e, "Exception: %s", e.message)
    }
}

/**
 * Both coordinates must be non-null. The icon is rendered again from the drawable on every call.
 */
fun addMarkerForDevicePosition(
    map: GoogleMap,
    lat: Double?,
    lng: Double?,
    context: Context,
    moveCamera: Boolean = false
) {
    when {
        lat != null && lng != null -> {
            val location = LatLng(lat, lng)
            val icon = generateBitmapDescriptorFromRes(context, R.drawable.ic_user_location)
            // addMarker may return null, so the tag is set only on a marker that exists.
            map
                .addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(context.getString(R.string.map_marker_title_user))
                        .icon(icon)
                )
                ?.apply {
                    tag = 2
                }
            if (moveCamera) {
                map.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(
                            location,
                            ZOOM_LEVEL
                        )
                )
            }
        }
        else -> {
            Timber.d("latitude or longitude of device location is null -> device marker not shown")
        }
    }
}

fun addMarkerForPickup(
    map: GoogleMap,
    lat: Double?,
    lng: Double?,
    context: Context,
    moveCamera: Boolean = false
) {
    when {
        lat != null && lng != null -> {
            Timber.d("Adding marker pickup location: $lat $lng")
            val location = LatLng(lat, lng)
            val icon = generateBitmapDescriptorFromRes(context, R.drawable.ic_pickup)
            map
                .addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(context.getString(R.string.map_marker_title_pickup))
                        .icon(icon)
                )
                ?.apply {
                    tag = TAG_PICKUP
                }

            if (moveCamera) {
                map.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(
                            LatLng(lat, lng),
                            ZOOM_LEVEL
                        )
                )
            }
        }
        else -> {
            Timber.d("latitude or longitude of pickup location is null -> PU marker not shown")
        }
    }
}

/**
 * Unlike the overload above, this one also drops the marker when the icon is null. Callers can
 * reuse one descriptor across calls instead of re-rendering the drawable each time.
 */
fun addMarkerForPickup(
    map: GoogleMap,
    lat: Double?,
    lng: Double?,
    puIcon: BitmapDescriptor?,
    context: Context,
    moveCamera: Boolean = false
) {
    when {
        lat != null && lng != null && puIcon != null -> {
            Timber.d("Adding marker pickup location: $lat $lng")
            val location = LatLng(lat, lng)
            map
                .addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(context.getString(R.string.map_marker_title_pickup))
                        .icon(puIcon)
                )
                ?.apply {
                    tag = TAG_PICKUP
                }

            if (moveCamera) {
                map.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(
                            LatLng(lat, lng),
                            ZOOM_LEVEL
                        )
                )
            }
        }
        else -> {
            Timber.d("latitude or longitude of pickup location is null -> PU marker not shown")
        }
    }
}

fun addMarkerForDropoff(
    map: GoogleMap,
    lat: Double?,
    lng: Double?,
    context: Context,
    moveCamera: Boolean = false
) {
    when {
        lat != null && lng != null -> {
            Timber.d("Adding marker dropoff location: $lat $lng")
            val location = LatLng(lat, lng)
            val icon = generateBitmapDescriptorFromRes(context, R.drawable.ic_dropoff)
            map
                .addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(context.getString(R.string.map_marker_title_dropoff))
                        .icon(icon)
                )
                ?.apply {
                    tag = TAG_DROPOFF
                }

            if (moveCamera) {
                map.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(
                            LatLng(lat, lng),
                            ZOOM_LEVEL
                        )
                )
            }
        }
        else -> {
            Timber.d("latitude or longitude of dropoff location is null -> DO marker not shown")
        }
    }
}

/**
 * This overload has the same contract as the icon-taking pickup overload: lat, lng and doIcon must
 * all be non-null, or no marker is added.
 */
fun addMarkerForDropoff(
    map: GoogleMap,
    lat: Double?,
    lng: Double?,
    doIcon: BitmapDescriptor?,
    context: Context,
    moveCamera: Boolean = false
) {
    when {
        lat != null && lng != null && doIcon != null -> {
            Timber.d("Adding marker dropoff location: $lat $lng")
            val location = LatLng(lat, lng)
            map
                .addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(context.getString(R.string.map_marker_title_dropoff))
                        .icon(doIcon)
                )
                ?.apply {
                    tag = TAG_DROPOFF
                }

            if (moveCamera) {
                map.moveCamera(
                    CameraUpdateFactory
                        .newLatLngZoom(
                            LatLng(lat, lng),
                            ZOOM_LEVEL
                        )
                )
            }
        }
        else -> {
            Timber.d("latitude or longitude of dropoff location is null -> DO marker not shown")
        }
    }
}

/**
 * The dp value is scaled by screen density, so 40 dp at density 2.0 gives 80.0 px.
 */
fun dipToPixels(context: Context, dipValue: Float): Float {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
}

fun generateBitmapDescriptorFromRes(
    context: Context?,
    resId: Int
): BitmapDescriptor? {
    // A null context yields null instead of a descriptor.
    if (context == null) return null
    // At density 3.0 both sides come out as 120 px, and toInt drops any fractional pixel.
    val height = dipToPixels(context, 40f).toInt()
    val width = dipToPixels(context, 40f).toInt()
    // This throws if resId resolves to no drawable. The bounds are set before draw so that the
    // drawable fills the whole square bitmap.
    val drawable = ContextCompat.getDrawable(context, resId)!!
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

// Area selection with maps features
fun isWithinRadius(selectedPoint: LatLng, systemConfig: SystemConfig?): Boolean {
    val centerLat: Double? = systemConfig?.googlePlacesCenterLatitude
    val centerLng: Double? = systemConfig?.googlePlacesCenterLongitude
    val radiusMeter: Int? = systemConfig?.googlePlacesRadius

    // Any missing config value means no area is defined, so every point is rejected. The radius is
    // in metres and is divided by 1000.0 to compare with the kilometre distance; for example, 5000
    // becomes 5.0 km. A point exactly on the edge counts as inside.
    if (radiusMeter != null && centerLat != null && centerLng != null) {
        return calculateDistance(
            selectedPoint.latitude,
            selectedPoint.longitude,
            centerLat,
            centerLng
        ) <= radiusMeter / 1000.0
    }
    return false
}

// Haversine distance in kilometers
private fun calculateDistance(
    selectedPointLat: Double,
    selectedPointLng: Double,
    centerLat: Double,
    centerLng: Double
): Double {
    val degToRad = 0.017453292519943295 // Math.PI / 180

    // a is the haversine term sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2), written with the
    // identity sin²(x/2) = (1 − cos x)/2. For two points 1° of latitude apart on one meridian, a ≈
    // 0.0000762 and sqrt(a) ≈ 0.008727, which gives about 111.2 km.
    val a = 0.5 - cos((centerLat - selectedPointLat) * degToRad) / 2 +
        cos(selectedPointLat * degToRad) * cos(centerLat * degToRad) *
        (1 - cos((centerLng - selectedPointLng) * degToRad)) / 2
    // asin(sqrt a) is half the central angle in radians, so multiplying it by the diameter gives
    // the arc length. Two antipodal points give a = 1 and about 20015 km.
    return 12742 * asin(sqrt(a)) // diameter of the earth in km
}
