/*
 * Drives AddReviewActivity through a shared helper that launches it for a business id, types the
 * review text and can tap a star rating. One test sends a four-star review, waits for the activity
 * to finish and reads the last row of the backend's reviews table. The other test first sees Send
 * disabled with no rating, then sends for an unknown business and expects a refusal message with
 * the table at three rows.
 */
package com.jalbenia.tech.review

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** The signed-in user rates a place and writes a review; it reaches `business/{id}/review` and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddReviewActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Launches the screen with the business id extra and types the text. stars picks the star
     * button by its content description, such as "4 stars", and null leaves the rating unset. The
     * caller owns the returned scenario and must close it.
     */
    private fun write(businessId: String, stars: Int?): ActivityScenario<AddReviewActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val scenario = ActivityScenario.launch<AddReviewActivity>(Intent(app, AddReviewActivity::class.java).putExtra("business_id", businessId))
        compose.onNodeWithText("Your review").performTextInput("Friendly staff")
        stars?.let { compose.onNodeWithContentDescription("$it stars").performClick() }
        return scenario
    }

    @Test
    fun aRatedReviewIsSentAndTheScreenCloses() {
        // Sets up the signed-in session that sending a review needs.
        signedInApi()
        write("biz-blue-bistro", 4).use { scenario ->
            compose.onNodeWithText("Send").performClick()
            var closing = false
            // isFinishing can only be read inside onActivity, so it is copied into a local that
            // the condition then returns.
            compose.awaitUntil { scenario.onActivity { closing = it.isFinishing }; closing }
        }
        val review = BackendServer.state.table("reviews").last()
        // Each JSON value is compared as its text: strings keep their quotes, and the rating of 4
        // is stored as the number 4.0.
        assertEquals(listOf("\"biz-blue-bistro\"", "4.0", "\"Friendly staff\""), listOf(review["businessId"], review["rating"], review["text"]).map { it.toString() })
    }

    @Test
    fun noStarsNoSendingAndARefusalIsShown() {
        signedInApi()
        write("biz-gone", null).use {
            // With no star chosen, Send is disabled; a star must be tapped before sending.
            compose.onNodeWithText("Send").assertIsNotEnabled()
            compose.onNodeWithContentDescription("2 stars").performClick()
            compose.onNodeWithText("Send").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Business not found").fetchSemanticsNodes().isNotEmpty() }
        }
        // The refused send must leave the reviews table at three rows.
        assertEquals(3, BackendServer.state.table("reviews").size)
    }
}
