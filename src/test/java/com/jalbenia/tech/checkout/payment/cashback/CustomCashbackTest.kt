package com.jalbenia.tech.checkout.payment.cashback

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J23 (cashback): checkout's custom-cashback screen takes no more than the user's cashback and returns the amount to checkout. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CustomCashbackTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anAmountUpToTheCashbackGoesBackToCheckout() {
        signedInApi()
        // A paid order of £100.00 earns anna 5% cashback: £5.00.
        BackendServer.state.table("orders") += JsonObject(mapOf("_id" to JsonPrimitive("order-paid"), "userId" to JsonPrimitive("user-anna"),
            "status" to JsonPrimitive("paid"), "total" to JsonPrimitive(10000)))
        val intent = Intent(ApplicationProvider.getApplicationContext<App>(), CustomCashbackActivity::class.java)
            .putExtra("extra-business-id", "biz-green-cafe")
        ActivityScenario.launchActivityForResult<CustomCashbackActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("You have 5.00 cashback")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Amount").performTextInput("6")
            compose.onNodeWithText("That is more than your 5.00 cashback").assertExists()
            compose.onNodeWithText("Use 6.00").assertIsNotEnabled()

            compose.onNodeWithText("6").performTextClearance()
            compose.onNodeWithText("Amount").performTextInput("2.5")
            compose.onNodeWithText("Use 2.50").assertIsEnabled().performClick()
            scenario.onActivity { activity ->
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                assertEquals(250, shadowOf(activity).resultIntent.getIntExtra("extra-result", 0))
            }
        }
    }
}
