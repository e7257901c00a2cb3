package app.wallet

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import app.reward2.addStampCardAward
import appconfig.AppTypeHolder
import apptype.AppType
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.places.MainActivity
import com.jalbenia.tech.reward.get.GetRewardActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest
import start.awaitUntil
import start.nextStartedActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import android.os.Looper
import cache.award.DbPerkActivationEntity
import di.DaggerAppComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithContentDescription
import org.robolectric.annotation.GraphicsMode

/** In the app type with a Rewards tab, a guest is offered the sign-in; for a signed-in user the wallet shows the cashback balance and the loyalty cards from the backend; a card's claim opens GetRewardActivity, and the claim's time left then counts down to its end. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WalletScreenTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun placesApp() { AppTypeHolder.currentAppType = AppType.PlacesApp }

    private fun openRewardsTab(app: App, then: () -> Unit) {
        StartTest.online(app)
        StartTest.onboarded(app)
        AppTypeHolder.currentAppType = AppType.AriseCoffeeRoasters
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Rewards").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Rewards").performClick()
            then()
        }
    }

    /** Runs time on (the main looper's and the real clock) until the shown "Active for" text (null when none) passes [done]. */
    private fun awaitActiveFor(done: (String?) -> Boolean): String? {
        fun shown() = compose.onAllNodesWithText("Active for", substring = true).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsProperties.Text)?.first()?.text
        compose.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done(shown()) }
        return shown()
    }

    @Test
    fun aGuestIsOfferedTheSignInAndNoQrCard() {
        BackendServer.reset()
        openRewardsTab(ApplicationProvider.getApplicationContext()) {
            compose.awaitUntil { compose.onAllNodesWithText("Sign in to collect rewards").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Cashback:", substring = true).assertCountEquals(0)
            // Its sign-in opens AuthActivity (auth_route).
            compose.onNodeWithText("Sign in to collect rewards").performClick()
            assertEquals(AuthActivity::class.java.name, nextStartedActivity().component?.className)
        }
    }

    /** The QR card's code has a white quiet zone on every side, the top and left margins too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theQrCodeIsDrawnOnWhiteToItsEdges() {
        signedInApi()
        openRewardsTab(ApplicationProvider.getApplicationContext()) {
            compose.awaitUntil { compose.onAllNodesWithContentDescription("QR code").fetchSemanticsNodes().isNotEmpty() }
            val code = compose.onNodeWithContentDescription("QR code").captureToImage().toPixelMap()
            assertEquals(listOf(Color.White, Color.White), listOf(code[1, 1], code[code.width - 2, code.height - 2]))
        }
    }

    @Test
    fun theRewardsTabShowsCashbackAndLoyaltyCards() {
        signedInApi()
        addStampCardAward()
        BackendServer.state.table("orders") += Json.parseToJsonElement("""{"_id":"order-paid","userId":"user-anna","status":"paid","total":2000}""") as JsonObject
        val app = ApplicationProvider.getApplicationContext<App>()
        openRewardsTab(app) {
            compose.awaitUntil { compose.onAllNodesWithText("Coffee card").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("3 to use").assertExists()
            compose.awaitUntil { compose.onAllNodesWithText("Cashback: 1.00").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Claim").performSemanticsAction(SemanticsActions.OnClick)
            val claim = nextStartedActivity()
            assertEquals(GetRewardActivity::class.java.name to "perk-stamp", claim.component?.className to claim.getStringExtra("perk-id"))
            // Once claimed, the card's time left falls as time passes, and at its end the card is no longer active.
            ActivityScenario.launch<GetRewardActivity>(claim).use {
                compose.awaitUntil { compose.onAllNodesWithText("Rewards to use: 3").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Claim now").performClick()
                val first = awaitActiveFor { it != null }!!
                awaitActiveFor { it != null && it < first }
            }
            // The ten minutes are (nearly) up: the stored end is a second away.
            val activations = (app.a() as DaggerAppComponent).placesRepositoryProvider.get().db.perkActivationDao()
            runBlocking {
                activations.setAsActivated("user-anna", "award-anna-stamp", "perk-stamp")
                activations.addActivation(arrayOf(DbPerkActivationEntity("user-anna", "award-anna-stamp", "perk-stamp", System.currentTimeMillis() + 1000)))
            }
            awaitActiveFor { it == null }
            compose.onNodeWithText("Claim").assertExists()
        }
    }
}
