package app.wallet

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import app.reward2.addStampCardAward
import app.ui.NavigationAction
import app.wallet.menu.WalletScreen
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.reward.get.GetRewardActivity
import com.jalbenia.tech.wallet.WalletViewModel
import di.DaggerAppComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J32: the wallet shows the signed-in user's cashback balance and loyalty cards from the backend; a card's claim opens GetRewardActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WalletScreenTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theWalletShowsCashbackAndLoyaltyCards() {
        signedInApi()
        addStampCardAward()
        BackendServer.state.table("orders") += Json.parseToJsonElement("""{"_id":"order-paid","userId":"user-anna","status":"paid","total":2000}""") as JsonObject
        val app = ApplicationProvider.getApplicationContext<App>()
        val model = (app.a() as DaggerAppComponent).createViewModel(WalletViewModel::class.java.name, SavedStateHandle()) as WalletViewModel
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { WalletScreen(model, NavigationAction(rememberNavController(), 3)) } }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Coffee card").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("3 to use").assertExists()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Cashback: 1.00").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Claim").performClick()
            val claim = shadowOf(app).nextStartedActivity
            assertEquals(GetRewardActivity::class.java.name to "perk-stamp", claim.component?.className to claim.getStringExtra("perk-id"))
        }
    }
}
