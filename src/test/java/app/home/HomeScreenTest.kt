package app.home

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.ScreenContentLambda
import app.model2.AddressEntity
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.home.HomeScreenViewModel
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J11: the home tab shows the address in use and the places near it (not the far one) from the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeScreenTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAddressAndTheNearbyPlacesAreShown() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.a() as DaggerAppComponent
        val uid = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        runBlocking {
            component.locationRepositoryProvider.get().upsertAddress(uid, AddressEntity(listOf("Parliament Sq, London"),
                "", "Parliament Sq", "", "", "London", "SW1A", "", "", "United Kingdom", "GB", 51.5007, -0.1246))
        }
        val model = component.createViewModel(HomeScreenViewModel::class.java.name, SavedStateHandle()) as HomeScreenViewModel
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { HomeScreen(model = model, content = ScreenContentLambda { }, locationHandler = { _, _ -> }) } }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Parliament Sq, London").assertExists()
            compose.onNodeWithText("Green Cafe").assertExists()
            compose.onNodeWithText("Green Bakery").assertDoesNotExist()
        }
    }
}
