/*
 * Seeds a stamp-card award of 3 for the test user and opens GetRewardActivity through the app's
 * claim launcher. Robolectric captures the launcher's intent, and ActivityScenario runs it. A perk
 * the user holds no award of shows a notice and a disabled claim button. The held perk can be
 * claimed, which closes the screen, adds one awards fetch and leaves the perk active in the
 * repository. A second test drives refreshCredential directly: an activation that has passed reads
 * as inactive, and a later claim makes the perk active again.
 */
package app.reward2

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import app.model2.PerkActivation
import app.redeem.signedInApi
import app.ui4.ComposeUiUtils
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.reward.get.GetRewardActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Instant
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** A stamp card that anna holds three rewards of, as the backend serves it. */
fun addStampCardAward() {
    // One award row with amount 3 whose perk is embedded in it. The 3 is what the claim screen
    // shows as "Rewards to use".
    BackendServer.state.table("awards") += Json.parseToJsonElement(
        """{"_id":"award-anna-stamp","user":"user-anna","amount":3,"merchant":"merchant-green","perk":{"_id":"perk-stamp",
        "type":"StampCard","name":"Free coffee","merchant":"merchant-green","enabled":true,"visualisation":{"title":"Coffee card"}}}"""
    ) as JsonObject
}

/** The claim launcher opens GetRewardActivity with the perk id; claiming activates the perk, refreshes the awards and closes the screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GetRewardTest {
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
     * The launcher only starts an intent. The shadow app captures it, and ActivityScenario
     * launches that same intent so the test can drive and close the screen.
     */
    private fun open(app: App, perkId: String): ActivityScenario<GetRewardActivity> {
        ComposeUiUtils.startGetRewardActivity(app, perkId)
        return ActivityScenario.launch(shadowOf(app).nextStartedActivity)
    }

    /**
     * A destroyed activity counts as closed and is returned early, because onActivity can't reach
     * it. Otherwise the screen counts as closed while it is finishing.
     */
    private fun closed(scenario: ActivityScenario<GetRewardActivity>): Boolean {
        if (scenario.state == Lifecycle.State.DESTROYED) return true
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun aHeldRewardIsClaimedAndOneNotHeldCannotBe() {
        // Resets the backend and signs in before the award is seeded.
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.a() as DaggerAppComponent
        addStampCardAward()
        // Loads the user's merchant data through the repository before either screen opens.
        runBlocking { component.placesRepositoryProvider.get().fetchMerchants("user-anna") }

        // No seeded award holds "perk-free-cake", so the screen shows the notice and the claim
        // button stays disabled.
        open(app, "perk-free-cake").use {
            compose.awaitUntil { compose.onAllNodesWithText("You hold no reward of this kind yet.").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Claim now").assertIsNotEnabled()
        }

        open(app, "perk-stamp").use { scenario ->
            compose.onNodeWithText("Claim a reward").assertExists()
            // Waits for the seeded amount of 3 to appear on the screen.
            compose.awaitUntil { compose.onAllNodesWithText("Rewards to use: 3").fetchSemanticsNodes().isNotEmpty() }
            // The number of awards fetches before the claim, so the check below can expect exactly
            // one more.
            val fetches = BackendServer.requestsTo("user/awards").size
            compose.onNodeWithText("Claim now").performClick()
            // takeIf turns false into null, so awaitMain keeps idling the looper until the screen
            // closes.
            awaitMain { closed(scenario).takeIf { it } }
            assertEquals(fetches + 1, BackendServer.requestsTo("user/awards").size)
            val places = component.placesRepositoryProvider.get()
            // After the claim, the repository reports the activation for this user, award id and
            // perk id as active.
            assertEquals(true, runBlocking { places.isPerkActive("user-anna", "award-anna-stamp", "perk-stamp") })
        }
    }

    /** A claim after the stored activation has passed replaces it (the passed row is removed first). */
    @Test
    fun aPassedActivationGivesWayToTheNextClaim() {
        // Uses the repository alone, with no backend and no screen.
        val places = (ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent).placesRepositoryProvider.get()
        // Builds an activation that ends the given number of seconds from now: -60 has already
        // passed, and 600 is ten minutes ahead.
        fun claim(seconds: Long) = PerkActivation("user-anna", "award-anna-stamp", "perk-stamp", Instant.now().plusSeconds(seconds))
        runBlocking {
            places.refreshCredential(claim(-60))
            // An activation that has already passed reads as inactive.
            assertEquals(false, places.isPerkActive("user-anna", "award-anna-stamp", "perk-stamp"))
            places.refreshCredential(claim(600))
            // The 600-second activation takes the place of the passed one, so the perk reads as
            // active.
            assertEquals(true, places.isPerkActive("user-anna", "award-anna-stamp", "perk-stamp"))
        }
    }
}
