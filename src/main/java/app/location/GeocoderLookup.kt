package app.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.model2.AddressEntity
import app.model2.AndroidLocation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The address the platform geocoder finds at these coordinates; null when it finds none. */
suspend fun Geocoder.reverseGeocode(lat: Double, lng: Double): AddressEntity? {
    val found: List<Address>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        suspendCancellableCoroutine { continuation ->
            getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
                override fun onError(errorMessage: String?) = continuation.resume(null)
            })
        }
    } else {
        @Suppress("DEPRECATION")
        getFromLocation(lat, lng, 1)
    }
    return found?.firstOrNull()?.let { AddressMapper.fromAddress(it, it.locality) }
}

/** The device's position without its address; null without the permission or a fix. */
suspend fun LocationResolver.currentLocation(): AndroidLocation? = (getCurrentLocation(false) as? Success)?.location
