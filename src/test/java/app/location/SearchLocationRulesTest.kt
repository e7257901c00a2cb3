/*
 * Checks SearchLocationViewModel and LocationSinglePaneViewModel, each built fresh by the app's
 * Dagger component with an empty SavedStateHandle. The first test grants fine location, fakes a
 * GPS fix and a geocoder answer, and checks four things. The first search selects and stores the
 * position, picking it again clears it, and UseCurrentLocation restores it. A second search, made
 * once an address is stored, selects nothing. The second test moves the pane's camera and checks
 * that an address is picked only after loading is set.
 */
package app.location

import android.Manifest
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.config.DynamicString
import app.redeem.awaitMain
import app.redeem.signedInApi
import app.search.ui.LocationUiItem
import app.search.ui.OnItemSelected
import app.search.ui.UseCurrentLocation
import backend.BackendServer
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import com.jalbenia.tech.location.search.SearchLocationViewModel
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import java.util.Locale

/**
 * The address search's rules: the device's position becomes the user's address on its own only
 * while none is stored; picking the selected address again deselects it. The pane's map picks the
 * address under its centre only while it has the gestures (the sheet collapsed).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchLocationRulesTest {
    init {
        BackendServer.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent
    private val resolver get() = component.locationRepositoryProvider.get()

    /**
     * Each call makes a new view model, so the second search starts with the address the first one
     * stored.
     */
    private fun search(): SearchLocationViewModel =
        component.createViewModel(SearchLocationViewModel::class.java.name, SavedStateHandle()) as SearchLocationViewModel

    @Test
    fun thePositionIsTakenOnlyWhileNoAddressIsStoredAndAPickToggles() {
        signedInApi()
        val uid = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; accuracy = 5f })
        shadowOf(resolver.geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London"); thoroughfare = "Main St"; locality = "London"; latitude = 51.5; longitude = -0.12
        }))

        // No address yet: the position is selected and stored.
        val first = search()
        // Waits until the view model has selected the position on its own.
        val here = awaitMain { first.selectedLocation.value }
        // Waits for both conditions: the address has been stored and the search has stopped
        // loading.
        val stored = awaitMain { runBlocking { resolver.fetchAddress(uid) }?.takeIf { !first.uiState.value.isLoading } }
        assertEquals("Main St", stored.thoroughfare)

        // Picking it again deselects it; using the current position picks it back.
        first.handleActions(OnItemSelected(LocationUiItem("Main St", "London", true, here)))
        // Picking the item that is already selected leaves no selection.
        assertNull(first.selectedLocation.value)
        first.handleActions(UseCurrentLocation)
        assertEquals(here, first.selectedLocation.value)

        // With an address stored, a new search leaves the selection to the user.
        val second = search()
        // runBlocking makes the refresh finish before the selection is checked.
        runBlocking { second.refreshLocations(true) }
        // An address is already stored, so the position is not selected automatically.
        assertNull(second.selectedLocation.value)
    }

    @Test
    fun theMapPicksTheAddressUnderItsCentreWhileItHasTheGestures() {
        shadowOf(resolver.geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London"); thoroughfare = "Main St"; latitude = 51.5; longitude = -0.12
        }))
        val pane = component.createViewModel(LocationSinglePaneViewModel::class.java.name, SavedStateHandle()) as LocationSinglePaneViewModel
        // The main looper is paused under Robolectric, so delayed camera handling runs only when
        // this shadow is idled.
        val main = shadowOf(android.os.Looper.getMainLooper())
        pane.onCameraMoved(51.5 to -0.12)
        main.idleFor(Duration.ofSeconds(1))
        // Even after a second of looper time, the first move picked nothing.
        assertNull(pane.pickedLocation.value)

        pane.loading.value = true
        // This move goes to a different centre, 51.51 instead of 51.5, with loading set
        // beforehand.
        pane.onCameraMoved(51.51 to -0.12)
        // The bottom bar showing loading is the sign that the move is being handled.
        awaitMain { pane.contentState.value.bottomButtonsBarState.isLoading.takeIf { it } }
        // Lets any delayed work from the move run before the picked location is read.
        main.idleFor(Duration.ofSeconds(1))
        val picked = awaitMain { pane.pickedLocation.value }
        assertEquals("Main St", picked.thoroughfare)
        val bar = awaitMain { pane.contentState.value.bottomButtonsBarState.takeIf { !it.isLoading } }
        // The bar's text is the stubbed address's first line, wrapped in a DynamicString.
        assertEquals(DynamicString("10 Main St, London"), bar.text)
    }
}
