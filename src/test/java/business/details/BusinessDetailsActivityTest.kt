/*
 * Launches BusinessDetailsActivity for the Green Cafe against the fake backend and walks its
 * screen in one test. It checks the name, address and hours (Sunday closed), a call that starts a
 * dial intent, a review that sends a user without an account to AuthActivity, and the menu that
 * opens with the place's menu arguments. Each check that needs loaded data first waits up to ten
 * seconds for its text.
 */
package business.details

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.menu3.MenuDetailActivityArgs
import backend.BackendServer
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.places.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** BusinessDetailsActivity shows a place from the backend with its hours (a closed day reads Closed); call, review and menu open what they name. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BusinessDetailsActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches by substring; fetchSemanticsNodes gives an empty list rather than failing, so this
     * can be polled inside waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPlaceIsShownWithItsHoursAndCallsAndOpensItsMenu() {
        // The review step below relies on there being no signed-in account.
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        // The extras of the route business_details_activity_route/{business_id}/{merchant_id}/{sid}/{order_fun}.
        val intent = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "PickUp")
        ActivityScenario.launch<BusinessDetailsActivity>(intent).use {
            compose.waitUntil(10_000) { shown("Green Cafe") && shown("1 River Walk, London") && shown("Monday") }
            compose.onNodeWithText("£").assertExists()
            // Sunday is marked closed.
            compose.onNodeWithText("Closed").assertExists()

            compose.onNodeWithText("Call").performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so later checks only
            // see intents started after the call.
            val dial = shadowOf(app).nextStartedActivity
            // Action and data are paired so one assertion checks both.
            assertEquals(Intent.ACTION_DIAL to "tel:+44 20 7000 0001", dial.action to dial.data.toString())

            // Without an account, writing a review asks to sign in first.
            compose.onNodeWithText("Write a review").performScrollTo().performClick()
            // Peeking leaves the intent queued, so the next line can take and check it.
            compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            compose.waitUntil(10_000) { shown("Menu") }
            compose.onNodeWithText("Menu").performScrollTo().performClick()
            // The menu screen receives its arguments as a MenuDetailActivityArgs parcelable under
            // "args"; the !! fails the test if it is absent.
            val menu = shadowOf(app).nextStartedActivity.getParcelableExtra<MenuDetailActivityArgs>("args")!!
            assertEquals("biz-green-cafe" to "menu-green-day", menu.businessId to menu.menuId)
        }
    }
}
