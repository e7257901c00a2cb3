/*
 * Drives MainActivity from its launch intent against the test backend, with a signed-in API and an
 * onboarded, online app. The tests check three things: the home lists the places near the default
 * address, the update check records when it ran in shared preferences, and after a pull-to-refresh
 * the device's geocoded address replaces the default one. Each test waits for "Blue Bistro" to
 * appear as the sign that the first search result has been rendered. Only after that sign does it
 * assert on the rest of the screen or act on it.
 */
package app.home

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import com.jalbenia.tech.places.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest
import app.redeem.signedInApi
import start.StartTest.Companion.online
import start.awaitUntil

/**
 * On a first start the main screen's Welcome tab shows the guest's default address and the
 * places near it (not the far one), searched on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeScreenTest {
    /**
     * JUnit creates a new instance for each test method, so this runs before every test and starts
     * each one against a reset backend.
     */
    init {
        BackendServer.start()
        BackendServer.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAddressAndTheNearbyPlacesAreShown() {
        // All setup comes before the launch, so the activity starts with it already in place.
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // The first listed place appearing means the nearby search has returned and been
            // drawn.
            compose.awaitUntil { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("1 Piccadilly Circus").assertExists()
            compose.onNodeWithText("Green Cafe").assertExists()
            // The far place must be absent even after the nearby ones are shown.
            compose.onNodeWithText("Green Bakery").assertDoesNotExist()
        }
    }

    /** The home asks the app store for a new version at most once an hour: it keeps when it last asked. */
    @Test
    fun theUpdateCheckKeepsWhenItAsked() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        // The preference file and the "last-check" key are where the home records its last update
        // check.
        val prefs = app.getSharedPreferences("app-update-info-prefs", Context.MODE_PRIVATE)
        // Taken before the launch, so any timestamp written during the launch is at least this
        // value.
        val before = System.currentTimeMillis()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            // The default of -1 stands for "never written", which can never meet the condition.
            compose.awaitUntil { prefs.getLong("last-check", -1) >= before }
        }
    }

    /** Pull-to-refresh: once the device is 50 m or more from the address in use, its own address replaces it. */
    @Test
    fun aRefreshAfterMovingUsesTheDevicesAddress() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated GPS fix sits at the same coordinates as the geocoder's answer below.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; accuracy = 5f })
        // This shadows the geocoder held by the app's own location repository, so the app's
        // lookups return this address.
        shadowOf((app.a() as DaggerAppComponent).locationRepositoryProvider.get().geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London"); subThoroughfare = "10"; thoroughfare = "Main St"
            locality = "London"; countryCode = "GB"; latitude = 51.5; longitude = -0.12
        }))
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            // The permission is granted only after the first load, so the first render used the
            // default address and only the refresh can read the device's position.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            // A downward swipe on the scrollable list starts the refresh.
            compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
            compose.awaitUntil { compose.onAllNodesWithText("10 Main St").fetchSemanticsNodes().isNotEmpty() }
            // The old default address must be gone once the new one is shown.
            compose.onNodeWithText("1 Piccadilly Circus").assertDoesNotExist()
        }
    }
}
