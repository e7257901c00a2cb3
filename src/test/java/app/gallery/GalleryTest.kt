/*
 * Opens a place's details with a fixed business, merchant, sid and order type, taps Photos, and
 * captures the intent that the tap starts. It then launches GalleryActivity with that intent and
 * waits for its GalleryViewModel to finish loading. It checks the loaded image URLs, their order,
 * and the clickable items on screen. The backend is started once per test instance and reset at
 * the start of the test, so requests from earlier tests leave no trace.
 */
package app.gallery

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.gallery.GalleryActivity
import com.jalbenia.tech.gallery.GalleryViewModel
import com.jalbenia.tech.places.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity

/** A place's Photos opens GalleryActivity (gallery_activity_route) on it; its pictures come from the place's stored media. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GalleryTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPlacesPicturesAreShown() {
        // Clears earlier backend state so the place's media comes from a fresh start.
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val place = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "EatIn")
        val intent = ActivityScenario.launch<BusinessDetailsActivity>(place).use {
            // Polls until the Photos entry has been composed; clicking before then would find no
            // node.
            compose.awaitUntil { compose.onAllNodesWithText("Photos").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Photos").performClick()
            // The use block's value is the intent the click started, and closing the scenario
            // afterwards leaves it available for the next launch.
            nextStartedActivity()
        }
        assertEquals(GalleryActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<GalleryActivity>(intent).use { scenario ->
            lateinit var model: GalleryViewModel
            // ViewModelProvider on the activity returns the same GalleryViewModel instance the
            // activity uses.
            scenario.onActivity { model = ViewModelProvider(it)[GalleryViewModel::class.java] }
            // awaitMain keeps running the main looper until the lambda returns non-null, which
            // happens once loading has finished.
            val state = awaitMain { model.galleryState.value.takeIf { !it.isLoading } }
            // The list is compared in order, so the pictures must arrive in this sequence.
            assertEquals(listOf("https://img.places.example/green-cafe/room-768.jpg", "https://img.places.example/green-cafe/cakes-768.jpg"), state.images.map { it.url })
            // The place's name must appear exactly once, neither missing nor repeated.
            compose.onAllNodesWithText("Green Cafe").assertCountEquals(1)
            // The back arrow and one thumbnail per picture.
            compose.onAllNodes(hasClickAction()).assertCountEquals(3)
        }
    }
}
