/*
 * A Robolectric test that walks from a place's page to its events list to one event's details.
 * Each activity is launched by hand from the intent the previous one tried to start, taken with
 * nextStartedActivity, because Robolectric records starts rather than running them. Between
 * screens the test checks that the events endpoint was called, then waits for the event's text on
 * the details screen.
 */
package com.jalbenia.tech.events

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.places.App
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity

/** A place's Events lists its events from `business/{id}/event` (stored, then paged); tapping one opens its details. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EventsActivityTest {
    /**
     * Runs before each test, as JUnit builds a new instance per test method.
     */
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches text anywhere inside a node, and polls until at least one node shows it.
     */
    private fun waitFor(text: String) =
        compose.awaitUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anEventOfThePlaceOpensWithItsDetails() {
        // Server state is reset first, so events seeded by the backend are what the list shows.
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val place = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "PickUp")
        lateinit var events: Intent
        ActivityScenario.launch<BusinessDetailsActivity>(place).use {
            waitFor("Events")
            // Events may be below the fold of the place's page; a click needs it on screen.
            compose.onNodeWithText("Events").performScrollTo().performClick()
            // Read inside the use block, while the activity that started it is still alive.
            events = nextStartedActivity()
        }
        lateinit var details: Intent
        ActivityScenario.launch<EventsActivity>(events).use {
            waitFor("Jazz morning")
            compose.onNodeWithText("Jazz morning").performClick()
            details = nextStartedActivity()
        }
        // The list was loaded from the place's own event path.
        assertTrue(BackendServer.requests.any { it.path.endsWith("business/biz-green-cafe/event") })
        ActivityScenario.launch<EventDetailsActivity>(details).use {
            waitFor("Live trio from 10am.")
            waitFor("2030")
        }
    }
}
