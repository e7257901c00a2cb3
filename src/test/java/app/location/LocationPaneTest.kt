/*
 * Drives the location pane that LocationLauncher opens. The geocoder is stubbed to one London
 * address, and the resulting activity is relaunched through ActivityScenario so its result can be
 * read. openPaneAndPick searches for "Main St", picks the suggestion and continues. Its callers
 * then check what was stored: the user's address through the location repository, or the address
 * details through their repository, both read back with the user's id. A third test follows "Use
 * current location" through the permission request, then simulates the pause and resume that the
 * system dialog causes.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.location.sheet.AddAction
import app.location.sheet.LocationAction
import app.location.sheet.SearchAction
import app.model2.AddressForm
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.places.MainActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import launch.LocationLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Locale
import start.StartTest
import start.awaitUntil
import start.nextStartedActivity

/**
 * LocationLauncher opens the location pane; a searched and picked address becomes the user's
 * address; an added one goes on to the update-address form and keeps its details.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LocationPaneTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The pane is started by the launcher, not by the test, so its started intent is taken from
     * the shadow application and launched again for a result.
     */
    private fun openPane(action: LocationAction): ActivityScenario<LocationSinglePaneActivity> {
        signedInApi()
        // Every later text check relies on this stub: "10 Main St" comes from its number and
        // street, "London AB1 2CD" from its locality and postcode.
        shadowOf(resolver.geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London, AB1 2CD"); subThoroughfare = "10"; thoroughfare = "Main St"
            locality = "London"; postalCode = "AB1 2CD"; countryCode = "GB"; latitude = 51.5; longitude = -0.12
        }))
        LocationLauncher.open(app, action)
        return ActivityScenario.launchActivityForResult(nextStartedActivity())
    }

    /**
     * Returns the scenario still open, so callers can go on in the same pane and must close it
     * themselves.
     */
    private fun openPaneAndPick(action: LocationAction): ActivityScenario<LocationSinglePaneActivity> {
        val pane = openPane(action)
        compose.onNodeWithText("Search for an address").performTextInput("Main St")
        // Suggestions arrive asynchronously, so the test waits before clicking the first one.
        compose.awaitUntil { compose.onAllNodesWithText("10 Main St").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("10 Main St").performClick()
        compose.onNodeWithText("London AB1 2CD").assertExists()
        compose.onNodeWithText("Continue").performClick()
        return pane
    }

    /**
     * These are getters rather than initialisers, so nothing touches the application or its
     * component until a test body or helper uses them.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent
    private val resolver get() = component.locationRepositoryProvider.get()
    private fun userId() = runBlocking { component.userIdUseCaseProvider.get().getUserId() }

    @Test
    fun aSearchedAddressIsPickedAndKept() {
        signedInApi()
        StartTest.online(app)
        StartTest.onboarded(app)
        openPaneAndPick(SearchAction).use { pane ->
            assertEquals(Activity.RESULT_OK, awaitMain { runCatching { pane.result }.getOrNull() }.resultCode)
        }
        // The !! fails the test if nothing was stored for this user.
        val kept = runBlocking { resolver.fetchAddress(userId()) }!!
        // The expected string joins the stub's number, street and postcode.
        assertEquals("10 Main St AB1 2CD", "${kept.subThoroughfare} ${kept.thoroughfare} ${kept.postCode}")
        // It is the address in use: the home shows it after a new start and searches around it.
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // The relaunched home must show the picked address, not a default one.
            compose.awaitUntil { compose.onAllNodesWithText("10 Main St").fetchSemanticsNodes().isNotEmpty() }
        }
        // The trailing comma makes this match exactly 51.5, the stub's latitude, and not a value
        // like 51.51.
        assertTrue(BackendServer.requestsTo("business/search").last().body.contains("\"lat\":51.5,"))
    }

    @Test
    fun anAddedAddressKeepsItsDetails() {
        // Details stored earlier for this address are loaded into the form, then edited.
        val details = component.addressDetailsRepositoryProvider.get()
        signedInApi()
        // The key "51.5,-0.12" is the stubbed address's latitude and longitude, so the pane finds
        // these saved details for the picked address.
        runBlocking { details.save(userId(), "51.5,-0.12", "", null, "Ring twice", "") }
        openPaneAndPick(AddAction).use { pane ->
            compose.awaitUntil { compose.onAllNodesWithText("Ring twice").fetchSemanticsNodes().isNotEmpty() }
            // Typing adds to the loaded details; the instructions saved above stay as they were.
            compose.onNodeWithText("Flat, suite or floor").performTextInput("Flat 2")
            // The option may sit below the visible area, so it is scrolled into view before the
            // click.
            compose.onNodeWithText("LeaveDoor").performScrollTo().performClick()
            // The check mark prefix is the sign that the option is selected.
            compose.onNodeWithText("✓ LeaveDoor").assertExists()
            compose.onNodeWithText("Continue").performClick()
            assertEquals(Activity.RESULT_OK, awaitMain { runCatching { pane.result }.getOrNull() }.resultCode)
        }
        // The details are read back by the same coordinate key that was used when saving them.
        val kept = runBlocking { details.fetchAddress(userId(), "51.5,-0.12") }!!
        assertEquals(Triple("Flat 2", AddressForm.LeaveDoor, "Ring twice"), Triple(kept.flatSuitFloor, kept.deliveryOption, kept.instructions))
    }

    @Test
    fun useCurrentLocationAsksForThePermissionThenTakesThePosition() {
        // This test neither marks the app online nor onboarded; it needs only the pane and a GPS
        // fix.
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12 })
        openPane(SearchAction).use { pane ->
            compose.awaitUntil { compose.onAllNodesWithText("Allow location access to use your current location").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Use current location").performClick()
            var asked: PermissionsRequest? = null
            // Polls the activity's shadow until the pane has actually requested a permission.
            compose.awaitUntil { pane.onActivity { asked = shadowOf(it).lastRequestedPermission }; asked != null }
            val permissions = asked!!.requestedPermissions
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, permissions[0])
            // Granted in the system's dialog, which pauses the pane until it closes.
            shadowOf(app).grantPermissions(*permissions)
            // Stepping down to STARTED, idling, then returning to RESUMED lets the pane react to
            // the grant on resume, as it would after the dialog.
            pane.moveToState(Lifecycle.State.STARTED)
            compose.waitForIdle()
            pane.moveToState(Lifecycle.State.RESUMED)
            // The address shown comes from the stubbed geocoder for the simulated position.
            compose.awaitUntil { compose.onAllNodesWithText("10 Main St, London").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
