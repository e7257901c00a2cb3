/*
 * Opens a cafe's page with a fixed set of extras and drives two flows on it. The offers flow waits
 * for the Offers tab and checks that the single menuPromotion request carried the cafe's business
 * and merchant ids. It switches filters to see the discount stay under one and vanish under the
 * other, then clears the backend's promotions and refreshes. Finally it taps the booking button
 * and checks the started intent. The services flow scrolls to the outside-services link, opens its
 * list and checks that a tap starts a view intent with the booking address. Waiting is done by
 * awaitUntil and nextStartedActivity.
 */
package promolist

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertCountEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.business.details.BusinessDetailsActivity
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

/**
 * On a place's page (BusinessDetailsActivity, as business_details_activity_route opens it),
 * Offers shows the place's promotions from `menuPromotion`, filtered, and its booking button opens
 * RequestActivity for the place; the outside services' link lists them and a tap opens one.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromoListScreenTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Resets the backend, then launches the page; the caller owns and closes the returned
     * scenario.
     */
    private fun openPlace(): ActivityScenario<BusinessDetailsActivity> {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "EatIn")
        return ActivityScenario.launch(intent)
    }

    @Test
    fun offersAreLoadedFilteredAndABookingRequestOpens() {
        openPlace().use {
            // Waiting for the Offers tab shows the page has loaded before it is clicked.
            compose.awaitUntil { compose.onAllNodesWithText("Offers").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Offers").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Two for one cakes").fetchSemanticsNodes().isNotEmpty() }
            // single() fails unless exactly one menuPromotion request has been made; its
            // businessId and merchantId must match the launch extras.
            assertEquals("biz-green-cafe" to "merchant-green", BackendServer.requestsTo("menuPromotion").single().query.let { it["businessId"] to it["merchantId"] })

            // Menu promotions are discounts: they stay under the first filter, not the second.
            compose.onNodeWithText("Filter").performClick()
            // Under the first filter the count reads 1 offers and the promotion is listed.
            compose.onNodeWithText("1 offers").assertExists()
            compose.onNodeWithText("Two for one cakes").assertExists()
            // Switches to the other filter, under which the menu promotion is not counted.
            compose.onNodeWithText("\uD83D\uDD16\uFE0F Menu promos and discounts").performClick()
            compose.onNodeWithText("0 offers").assertExists()
            compose.onAllNodesWithText("Two for one cakes").assertCountEquals(0)

            // Refresh loads the place's promotions again: one taken off the server goes.
            compose.onNodeWithText("\uD83D\uDCAF\uFE0F Special offers").performClick()
            // Cleared after switching back, so the next load returns no promotions.
            BackendServer.state.table("promotions").clear()
            compose.onNodeWithText("Refresh").performClick()
            // Two requests in all, the first load and the refresh, and the promotion must also be
            // gone from the screen.
            compose.awaitUntil { BackendServer.requestsTo("menuPromotion").size == 2 && compose.onAllNodesWithText("Two for one cakes").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("All offers").assertExists()

            compose.onNodeWithText("Request a booking").performClick()
            // Waits until a click-started intent is recorded, then takes it.
            val next = nextStartedActivity()
            assertEquals(RequestActivity::class.java.name, next.component?.className)
            // The place's id is passed under Extra.OBJECT_ID.
            assertEquals("biz-green-cafe", next.getStringExtra(Extra.OBJECT_ID))
        }
    }

    /** The page's outside services link opens external-services-route: its booking link; a tap opens it. */
    @Test
    fun aBookingServiceOpensItsLink() {
        openPlace().use {
            // The address line shows that the page's details have loaded.
            compose.awaitUntil { compose.onAllNodesWithText("1 River Walk, London").fetchSemanticsNodes().isNotEmpty() }
            // onNode needs exactly one scrollable node; it is scrolled until the link text is laid
            // out, so the click can reach it.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Book or order elsewhere"))
            compose.onNodeWithText("Book or order elsewhere").performClick()
            // Waits for the services list to show before tapping its entry.
            compose.awaitUntil { compose.onAllNodesWithText("Table booking").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Table booking").performClick()
            val next = nextStartedActivity()
            // A view intent carrying the service's booking address as data, rather than an
            // activity inside the app.
            assertEquals(Intent.ACTION_VIEW, next.action)
            assertEquals("https://book.places.example/green-cafe", next.dataString)
        }
    }
}
