/*
 * Two tests on the review list. The first opens ReviewListActivity for a cafe with its rating and
 * name as extras and waits for its reviews and their count. It checks the order by comparing
 * on-screen heights before and after choosing oldest first. The second edits the cafe's row in the
 * backend's businesses table, opens the place's page, taps its rating line and launches the intent
 * that tap started. That way the list's header is checked against the same data the page showed.
 */
package com.jalbenia.tech.review

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.places.App
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** A place's reviews come from `business/{id}/review`, newest first; the user sorts them oldest first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReviewListActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the top of the node within the compose root; a smaller value means higher on screen,
     * which the order checks compare.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun reviewsAreListedAndSorted() {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, ReviewListActivity::class.java)
            .putExtra("business_id", "biz-green-cafe").putExtra("rating_score", "4.5").putExtra("subtitle", "Green Cafe")
        ActivityScenario.launch<ReviewListActivity>(intent).use {
            compose.awaitUntil { compose.onAllNodesWithText("Lovely coffee.").fetchSemanticsNodes().isNotEmpty() }
            // Waiting for the count, as well as for one review, makes sure both reviews have
            // loaded before their positions are compared.
            compose.awaitUntil { compose.onAllNodesWithText("2 reviews").fetchSemanticsNodes().isNotEmpty() }
            // Default order: Busy at lunch. sits above Lovely coffee.
            assertTrue(top("Busy at lunch.") < top("Lovely coffee."))

            // Opens the sort menu by its current label, then picks the other option.
            compose.onNodeWithText("Newest first").performClick()
            compose.onNodeWithText("Oldest first").performClick()
            // Lets the list recompose after the sort before the positions are read again.
            compose.waitForIdle()
            assertTrue(top("Lovely coffee.") < top("Busy at lunch."))
        }
    }

    @Test
    fun theHeaderShowsTheRatingAsThePlacePageDoes() {
        BackendServer.reset()
        // Rated 3, 3 and 5: the server's rating is their plain average.
        val places = BackendServer.state.table("businesses")
        // indexOfFirst yields -1 if the cafe is missing, and the write below would then throw.
        val i = places.indexOfFirst { it["id"] == JsonPrimitive("biz-green-cafe") }
        // Copies the row with rating and reviewsCount replaced: the average of 3, 3 and 5 is 11 /
        // 3, about 3.667, which both screens are expected to show as 3.7.
        places[i] = JsonObject(places[i] + mapOf("rating" to JsonPrimitive(listOf(3.0, 3.0, 5.0).average()), "reviewsCount" to JsonPrimitive(3)))
        val app = ApplicationProvider.getApplicationContext<App>()
        val place = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "PickUp")
        // use returns the block's last value, so reviews is the intent the rating tap started.
        val reviews = ActivityScenario.launch<BusinessDetailsActivity>(place).use {
            compose.awaitUntil { compose.onAllNodesWithText("\u2605 3.7 · 3 reviews").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("\u2605 3.7 · 3 reviews").performClick()
            // Robolectric hands back the most recent started intent once and removes it, or null
            // if none was started.
            shadowOf(app).nextStartedActivity
        }
        ActivityScenario.launch<ReviewListActivity>(reviews).use {
            compose.awaitUntil { compose.onAllNodesWithText("3 reviews").fetchSemanticsNodes().isNotEmpty() }
            // The header shows the same rounded rating the place page showed.
            compose.onNodeWithText("3.7").assertExists()
        }
    }
}
