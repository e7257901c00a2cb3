package app.location

import android.app.Activity
import android.location.Address
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.location.sheet.SearchAction
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import launch.LocationLauncher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Locale

/** J12: LocationLauncher opens the location pane; a searched and picked address becomes the user's address. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LocationPaneTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSearchedAddressIsPickedAndKept() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.a() as DaggerAppComponent
        val resolver = component.locationRepositoryProvider.get()
        shadowOf(resolver.geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London, AB1 2CD"); subThoroughfare = "10"; thoroughfare = "Main St"
            locality = "London"; postalCode = "AB1 2CD"; countryCode = "GB"; latitude = 51.5; longitude = -0.12
        }))

        LocationLauncher.open(app, SearchAction)
        val intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launchActivityForResult<LocationSinglePaneActivity>(intent).use { pane ->
            compose.onNodeWithText("Search for an address").performTextInput("Main St")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("10 Main St").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("10 Main St").performClick()
            compose.onNodeWithText("London AB1 2CD").assertExists()
            compose.onNodeWithText("Continue").performClick()
            assertEquals(Activity.RESULT_OK, awaitMain { runCatching { pane.result }.getOrNull() }.resultCode)
        }
        val uid = runBlocking { usecase.UserIdUseCase(component.appSettingsProvider.get()).getUserId() }
        val kept = runBlocking { resolver.fetchAddress(uid) }!!
        assertEquals("10 Main St AB1 2CD", "${kept.subThoroughfare} ${kept.thoroughfare} ${kept.postCode}")
    }
}
