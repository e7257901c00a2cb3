package app.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import app.auth2.AuthRepository
import app.cache.dao.AddressesDao
import app.cache.entities.DbAddressEntity
import app.model2.AddressEntity
import app.model2.AndroidLocation
import app.network.MainApi
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import kotlin.coroutines.resume

/**
 * The device's position and its addresses: permission and settings checks, the current location,
 * address search and reverse geocoding, and the user's cached addresses.
 *
 * The position is read from the platform LocationManager (the location shadows under Robolectric);
 * the Play services location client needs Google Play services, which this build cannot run.
 */
class LocationResolver(
    val context: Context,
    private val authRepository: AuthRepository,
    private val addressesDao: AddressesDao,
    private val addressMapper: AddressMapper,
    private val postcodeLookup: PostcodeLookup,
    private val mainApi: MainApi,
) {
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    val geocoder: Geocoder get() = addressMapper.geocoder

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * NotUsable(NoPermission) without any location permission, NotUsable(Resolvable) when location
     * is switched off (its resolution opens the location settings), else LocationUsable.
     */
    fun checkLocationSettings(): LocationResult {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            return NotUsable(NoPermission)
        }
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            val settings = PendingIntent.getActivity(
                context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
            )
            val status = Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)
            return NotUsable(Resolvable(ResolvableApiException(status)))
        }
        return LocationUsable
    }

    /**
     * The current position; with [withAddress] its address is looked up too (null when none is
     * found). Without precise permission the answer is Error(FineLocationPermission).
     */
    suspend fun getCurrentLocation(withAddress: Boolean): LocationResult2 {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Error(FineLocationPermission)
        }
        return try {
            val location = currentPlatformLocation()
                ?: return Error(General(IllegalStateException("No location available")))
            val address = if (withAddress) addressAt(location.latitude, location.longitude) else null
            Success(AndroidLocation(location.latitude, location.longitude, location.accuracy, address))
        } catch (e: Exception) {
            Error(General(e))
        }
    }

    private suspend fun currentPlatformLocation(): Location? {
        val provider = listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.allProviders.contains(it) && locationManager.isProviderEnabled(it) }
            ?: return null
        val current = suspendCancellableCoroutine<Location?> { continuation ->
            val signal = CancellationSignal()
            continuation.invokeOnCancellation { signal.cancel() }
            LocationManagerCompat.getCurrentLocation(
                locationManager, provider, signal, Runnable::run
            ) { location -> continuation.resume(location) }
        }
        return current ?: locationManager.getLastKnownLocation(provider)
    }

    /**
     * Addresses whose name matches [query], at most [maxResults].
     */
    suspend fun searchAddresses(query: String, maxResults: Int): Result<List<Address>?> = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCancellableCoroutine { continuation ->
                geocoder.getFromLocationName(query, maxResults, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
                    override fun onError(errorMessage: String?) =
                        continuation.resumeWith(Result.failure(IllegalStateException(errorMessage)))
                })
            }
        } else {
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(query, maxResults)
        }
    }

    fun resolveAddress(address: Address): AddressEntity = AddressMapper.fromAddress(address, address.locality)

    private suspend fun addressAt(lat: Double, lng: Double): AddressEntity? = geocoder.reverseGeocode(lat, lng)

    /**
     * The user's address at these coordinates: the cached one, else it is geocoded and cached.
     */
    fun reverseGeocode(userId: String, lat: Double, lng: Double): Flow<AddressEntity?> =
        addressesDao.observeAddress(userId, lat, lng)
            .onEach { cached ->
                if (cached == null) addressAt(lat, lng)?.let { upsertAddress(userId, it) }
            }
            .map { it?.toAddressEntity() }

    /** The user's address at these coordinates, read once (cached, else geocoded); null when none is found. */
    suspend fun findAddress(userId: String, lat: Double, lng: Double): AddressEntity? =
        addressesDao.observeAddress(userId, lat, lng).first()?.toAddressEntity()
            ?: addressAt(lat, lng)?.also { upsertAddress(userId, it) }

    suspend fun upsertAddress(uid: String, address: AddressEntity) {
        addressesDao.insertAddress(
            DbAddressEntity(
                uid, address.latitude ?: 0.0, address.longitude ?: 0.0, address.fullAddressLine,
                address.subThoroughfare, address.thoroughfare, address.district, address.subLocality,
                address.locality, address.postCode, address.subAdministrativeArea,
                address.administrativeArea, address.country, address.countryCode, System.currentTimeMillis(),
            )
        )
    }

    /** The address the user uses now: the one stored last; null while none is stored. */
    suspend fun fetchAddress(userId: String): AddressEntity? = addressesDao.latestAddress(userId)?.toAddressEntity()

    /** The address the user uses now, again after each change of the user's addresses. */
    fun observeAddress(userId: String): Flow<AddressEntity?> = addressesDao.observeLatestAddress(userId).map { it?.toAddressEntity() }

    /** Whether a found current position should become the user's address: only while none is stored. */
    suspend fun isEnabledFor(userId: String): Boolean = fetchAddress(userId) == null

    /**
     * The country of this device's IP address (SuccessResult with its ISO code), from the
     * geolocation endpoint of the API host.
     */
    suspend fun fetchIpLocation(): ApiResult = try {
        SuccessResult(mainApi.fetchRaw(IP_GEO_PATH).countryCode)
    } catch (e: Exception) {
        ErrorResult(e.message.orEmpty())
    }

    private fun DbAddressEntity.toAddressEntity() = AddressEntity(
        fullAddressLine, subThoroughfare, thoroughfare, district, subLocality, locality, postCode,
        subAdministrativeArea, administrativeArea, country, countryCode, lat, lng,
    )

    companion object {
        /** Relative, so it is resolved against the API base URL. */
        const val IP_GEO_PATH = "ipgeo"
    }
}
