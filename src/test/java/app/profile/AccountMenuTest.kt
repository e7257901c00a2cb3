package app.profile

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsRepository
import app.model2.SessionType
import app.profile.state.ProfileScreen
import app.ui.NavigationAction
import backend.BackendServer
import com.jalbenia.tech.orders.OrderListActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.main.ProfileViewModel
import di.DaggerAppComponent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ResultSuccess
import settings.navigation.SettingsNavigationLambda

/**
 * J27, J38: the Account tab's ProfileScreen (as the main nav host shows it) for anna, signed in by
 * email: its rows open their screens and the support chat; sign-out leaves a guest session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountMenuTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun openAccountTab(): ComponentActivity {
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
        val model = component.createViewModel(ProfileViewModel::class.java.name, SavedStateHandle()) as ProfileViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            ProfileScreen(model, NavigationAction(navController, 0), SettingsNavigationLambda(navController, 0))
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello, Anna Smith").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    private fun scrollTo(text: String) =
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }

    @Test
    fun signingOutLeavesAGuestSession() {
        openAccountTab()
        scrollTo("Sign out").performClick()
        compose.onNodeWithText("Yes, sign out").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello, guest").fetchSemanticsNodes().isNotEmpty() }

        assertEquals(1, BackendServer.requests.count { it.method == "DELETE" && it.path == "user/push-token" })
        assertEquals(1, BackendServer.requestsTo("auth/register-guest").size)
        val session = runBlocking { SettingsRepository.toUser(component.appSettingsProvider.get().dataStore.data.first()) }
        assertEquals(SessionType.Guest, session.type)
        assertNull(Intercom.client().registration)
        // A guest's menu holds the legal pages only.
        assertEquals(0, compose.onAllNodesWithText("My orders").fetchSemanticsNodes().size)
    }

    @Test
    fun rowsOpenTheirScreensAndTheSupportChat() {
        val activity = openAccountTab()
        compose.onNodeWithText("My orders").performClick()
        assertEquals(OrderListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val presented = Intercom.client().presentedCount
        scrollTo("Support").performClick()
        assertEquals(presented + 1, Intercom.client().presentedCount)
        assertEquals("user-anna", Intercom.client().registration!!.userId)
    }
}
