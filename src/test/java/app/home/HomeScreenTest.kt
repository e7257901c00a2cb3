package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.places.App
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
 * J11: on a first start the main screen's Welcome tab shows the guest's default address and the
 * places near it (not the far one), searched on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeScreenTest {
    init {
        BackendServer.start()
        BackendServer.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAddressAndTheNearbyPlacesAreShown() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("1 Piccadilly Circus").assertExists()
            compose.onNodeWithText("Green Cafe").assertExists()
            compose.onNodeWithText("Green Bakery").assertDoesNotExist()
        }
    }
}
