/*
 * Builds a LocationResolver directly, with an AddressesDao that stores nothing and interface
 * proxies for MainApi and AppSettings. This isolates what getCurrentLocation itself does. The
 * test's own Geocoder is passed in through AddressMapper, so shadowing it controls the address the
 * resolver gets. Without the fine location permission the result is an Error. With the permission,
 * a GPS fix and a geocoder answer, it is a Success whose location carries the mapped address.
 */
package app.location

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthRepository
import auth.AppSettings
import fcm.token.FcmTokenManager
import app.cache.dao.AddressesDao
import app.cache.entities.DbAddressEntity
import app.network.MainApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationResolverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private val geocoder = Geocoder(app)

    /**
     * java.lang.reflect.Proxy only implements interfaces, and every method of this proxy returns
     * null. Any call the resolver makes on these dependencies therefore yields null.
     */
    private fun <T> proxy(type: Class<T>): T =
        type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private fun resolver(): LocationResolver {
        // Reports no stored address and drops inserts, so the result depends only on the device
        // position and the geocoder.
        val dao = object : AddressesDao {
            override suspend fun insertAddress(address: DbAddressEntity) {}
            override fun observeAddress(userId: String, lat: Double, lng: Double) = MutableStateFlow<DbAddressEntity?>(null)
            override suspend fun latestAddress(userId: String): DbAddressEntity? = null
            override fun observeLatestAddress(userId: String) = MutableStateFlow<DbAddressEntity?>(null)
        }
        val api = proxy(MainApi::class.java)
        val settings = proxy(AppSettings::class.java)
        val auth = AuthRepository(api, settings, FcmTokenManager(api, settings))
        // The same Geocoder instance given to AddressMapper is the one shadowed below.
        return LocationResolver(app, auth, dao, AddressMapper(geocoder), PostcodeLookup(api), api)
    }

    @Test
    fun currentLocationComesWithItsAddressOnlyWithPrecisePermission() = runBlocking {
        val resolver = resolver()
        // Checked before any permission is granted, so the error must name FineLocationPermission.
        assertEquals(Error(FineLocationPermission), resolver.getCurrentLocation(true))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix and the geocoder answer share the same coordinates.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; accuracy = 5f })
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London, AB1 2CD"); subThoroughfare = "10"; thoroughfare = "Main St"
            locality = "London"; postalCode = "AB1 2CD"; countryCode = "GB"; latitude = 51.5; longitude = -0.12
        }))

        // The cast throws if the result is not a Success, which fails the test.
        val found = resolver.getCurrentLocation(true) as Success
        assertEquals(51.5, found.location.lat, 0.0)
        // The expected lines are the number joined with the street, then the locality; the stub's
        // postcode is not among them.
        assertEquals(listOf("10 Main St", "London"), found.location.address?.fullAddressLine)
        assertEquals("London", found.location.address?.locality)
    }
}
