package app.redeem

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.fetch2.SafeFetcher
import backend.BackendServer
import com.jalbenia.tech.redeem.RedeemCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J34: typing a code and pressing redeem sends it to `redeem/{code}` and shows the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemCodeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val fetcher = SafeFetcher(signedInApi())

    @Test
    fun aCodeIsRedeemedOnceAndThenRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val model = RedeemCodeViewModel(fetcher)
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { RedeemCodeScreen(onBackClick = {}, viewModel = model) } }
        compose.onNodeWithText("Code").performTextInput("WELCOME10")
        compose.onNodeWithText("Redeem").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Code redeemed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").assertExists()
        assertEquals(1, BackendServer.requestsTo("redeem/WELCOME10").size)

        // The same code again: the server refuses it.
        val again = RedeemCodeViewModel(fetcher)
        again.onEvent(OnTyping("WELCOME10"))
        awaitMain { again.uiState.value.isButtonEnabled.takeIf { it } }
        again.onSubmit()
        assertEquals(RedeemState.Error("Code already used"),
            awaitMain { again.uiState.value.status.takeIf { it is RedeemState.Error || it is RedeemState.Success } })
    }
}
