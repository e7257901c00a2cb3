package promolist

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.externalservices.ui.ExternalServicesScreen
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.redeem.RedeemCodeActivity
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
 * J18: a place's offers screen loads its promotions from `menuPromotion`, filters them, and its
 * booking button opens RequestActivity for the place. Nothing in the first commit opens
 * PromoListScreen yet, so it is shown in an app activity whose view models the component creates.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromoListScreenTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun offersAreLoadedFilteredAndABookingRequestOpens() {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<RedeemCodeActivity>(Intent(app, RedeemCodeActivity::class.java)).use { scenario ->
            scenario.onActivity { it.setContent { PromoListScreen(key = "merchant-green", businessId = "biz-green-cafe", onBackPressed = {}) } }
            compose.awaitUntil { compose.onAllNodesWithText("Two for one cakes").fetchSemanticsNodes().isNotEmpty() }
            assertEquals("biz-green-cafe", BackendServer.requestsTo("menuPromotion").single().query["businessId"])

            // Menu promotions are discounts: they stay under the first filter, not the second.
            compose.onNodeWithText("Filter").performClick()
            compose.onNodeWithText("1 offers").assertExists()
            compose.onNodeWithText("Two for one cakes").assertExists()
            compose.onNodeWithText("\uD83D\uDD16\uFE0F Menu promos and discounts").performClick()
            compose.onNodeWithText("0 offers").assertExists()
            compose.onAllNodesWithText("Two for one cakes").assertCountEquals(0)

            // Refresh loads the place's promotions again: one taken off the server goes.
            compose.onNodeWithText("\uD83D\uDCAF\uFE0F Special offers").performClick()
            BackendServer.state.table("promotions").clear()
            compose.onNodeWithText("Refresh").performClick()
            compose.awaitUntil { BackendServer.requestsTo("menuPromotion").size == 2 && compose.onAllNodesWithText("Two for one cakes").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("All offers").assertExists()

            compose.onNodeWithText("Request a booking").performClick()
            run {
                val next = nextStartedActivity()
                assertEquals(RequestActivity::class.java.name, next.component?.className)
                assertEquals("biz-green-cafe", next.getStringExtra(Extra.OBJECT_ID))
            }
        }
    }

    /** The place's outside services (external-services-route) list its booking link; a tap opens it. */
    @Test
    fun aBookingServiceOpensItsLink() {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, RedeemCodeActivity::class.java).putExtra("business_id", "biz-green-cafe")
        ActivityScenario.launch<RedeemCodeActivity>(intent).use { scenario ->
            scenario.onActivity { it.setContent { ExternalServicesScreen(onBack = {}) } }
            compose.awaitUntil { compose.onAllNodesWithText("Table booking").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Table booking").performClick()
            run {
                val next = nextStartedActivity()
                assertEquals(Intent.ACTION_VIEW, next.action)
                assertEquals("https://book.places.example/green-cafe", next.dataString)
            }
        }
    }
}
