package com.jalbenia.tech.review

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.places.App
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** J15: a place's reviews come from `business/{id}/review`, newest first; the user sorts them oldest first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReviewListActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun reviewsAreListedAndSorted() {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, ReviewListActivity::class.java)
            .putExtra("business_id", "biz-green-cafe").putExtra("rating_score", "4.5").putExtra("subtitle", "Green Cafe")
        ActivityScenario.launch<ReviewListActivity>(intent).use {
            compose.awaitUntil { compose.onAllNodesWithText("Lovely coffee.").fetchSemanticsNodes().isNotEmpty() }
            compose.awaitUntil { compose.onAllNodesWithText("2 reviews").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(top("Busy at lunch.") < top("Lovely coffee."))

            compose.onNodeWithText("Newest first").performClick()
            compose.onNodeWithText("Oldest first").performClick()
            compose.waitForIdle()
            assertTrue(top("Lovely coffee.") < top("Busy at lunch."))
        }
    }
}
