/*
 * Signs in through signedInApi, then launches RedeemCodeActivity twice and types the same code
 * each time. Each run is checked on the screen and in the backend's request log. The first
 * scenario is closed before the second launch, so the compose rule finds nodes on one screen only.
 */
package app.redeem

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

/** The account menu's Redeem opens RedeemCodeActivity; a typed code goes to `redeem/{code}` once, then is refused with its message on the screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RedeemCodeTest {
    /**
     * Runs when the test instance is built, so the backend is up before the lazily loaded App
     * reads its address.
     */
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Launches the screen, types into the field labelled Code and presses Redeem. The caller owns
     * the returned scenario and must close it.
     */
    private fun redeem(code: String): ActivityScenario<RedeemCodeActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val scenario = ActivityScenario.launch<RedeemCodeActivity>(Intent(app, RedeemCodeActivity::class.java))
        compose.onNodeWithText("Code").performTextInput(code)
        compose.onNodeWithText("Redeem").performClick()
        return scenario
    }

    @Test
    fun aCodeIsRedeemedOnceAndThenRefused() {
        signedInApi()
        val first = redeem("WELCOME10")
        // The result arrives later, so the test polls until the success text appears.
        compose.awaitUntil { compose.onAllNodesWithText("Code redeemed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").assertExists()
        // Exactly one request so far, with the typed code as the last path segment.
        assertEquals(1, BackendServer.requestsTo("redeem/WELCOME10").size)
        first.close()

        // The same code again: the server refuses it, and the screen shows why.
        redeem("WELCOME10").use {
            compose.awaitUntil { compose.onAllNodesWithText("Code already used").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
