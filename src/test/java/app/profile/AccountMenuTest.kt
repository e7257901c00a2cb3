/*
 * Opens MainActivity's Account tab as the signed-in test user and drives its rows through the
 * compose rule. Sign-out is confirmed in a sheet and checked in four places: the screen, the
 * backend's request log, the stored settings and the support chat client. The other test checks
 * that the orders row starts OrderListActivity and that the Support row presents the chat once,
 * registered with the user's id. Each test closes what openAccountTab returns through use.
 */
package app.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsRepository
import app.model2.SessionType
import backend.BackendServer
import com.jalbenia.tech.orders.OrderListActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.places.MainActivity
import start.StartTest
import di.DaggerAppComponent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity
import app.redeem.awaitMain

/**
 * The Account tab of MainActivity (ProfileScreen) for anna, signed in by email: its rows
 * open their screens and the support chat; sign-out leaves a guest session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountMenuTest {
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
     * These are getters, so the App and the component are looked up on each access, after the
     * backend has started.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun openAccountTab() = StartTest.openAccountTabAsAnna(app, compose)

    /**
     * Scrolls the scrollable container until a node with the text is composed, then returns that
     * node. This lets the test click rows below the fold.
     */
    private fun scrollTo(text: String) =
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }

    @Test
    fun signingOutLeavesAGuestSession() = openAccountTab().use {
        scrollTo("Sign out").performClick()
        // Confirms the sign-out in the sheet.
        compose.onNodeWithText("Yes, sign out").performClick()
        // The sheet closes and the guest stays on the Account tab.
        compose.awaitUntil { compose.onAllNodesWithText("Hello, guest").fetchSemanticsNodes().isNotEmpty() }
        compose.awaitUntil { compose.onAllNodesWithText("Yes, sign out").fetchSemanticsNodes().isEmpty() }
        // Exactly one node is both the Account tab and selected, so the guest is still on that
        // tab.
        assertEquals(1, compose.onAllNodes(hasText("Account") and isSelectable() and isSelected()).fetchSemanticsNodes().size)

        // Sign-out sends exactly one DELETE of the push token and one guest registration.
        assertEquals(1, BackendServer.requests.count { it.method == "DELETE" && it.path == "user/push-token" })
        assertEquals(1, BackendServer.requestsTo("auth/register-guest").size)
        // Reads the stored settings straight from the DataStore and maps them to a user, to check
        // the session type.
        val session = runBlocking { SettingsRepository.toUser(component.appSettingsProvider.get().dataStore.data.first()) }
        assertEquals(SessionType.Guest, session.type)
        // The chat client holds no registration after sign-out.
        assertNull(Intercom.client().registration)
        // A guest's menu holds the legal pages only.
        assertEquals(0, compose.onAllNodesWithText("My orders").fetchSemanticsNodes().size)
    }

    @Test
    fun rowsOpenTheirScreensAndTheSupportChat() = openAccountTab().use {
        compose.onNodeWithText("My orders").performClick()
        // nextStartedActivity returns the intent the click started; its target must be
        // OrderListActivity.
        assertEquals(OrderListActivity::class.java.name, nextStartedActivity().component!!.className)

        // Counted before the click, so the check below measures only this click.
        val presented = Intercom.client().presentedCount
        scrollTo("Support").performClick()
        // awaitMain idles the main looper until the count rises and returns the new count, which
        // must be exactly one more.
        assertEquals(presented + 1, awaitMain { Intercom.client().presentedCount.takeIf { it > presented } })
        assertEquals("user-anna", Intercom.client().registration!!.userId)
    }
}
