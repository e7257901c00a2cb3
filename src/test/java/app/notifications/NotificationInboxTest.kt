/*
 * Opens the Account tab signed in through StartTest, clicks the notifications bell and checks that
 * the next started activity is NotificationsActivity. That Intent is then launched on its own to
 * check the listed notifications and the times built from createdAt. The last check reads the
 * backend's request log to confirm that the list was requested with the signed-in user's id.
 */
package app.notifications

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.notifications.NotificationsActivity
import com.jalbenia.tech.places.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest
import start.awaitUntil
import start.nextStartedActivity

/** The Account tab's bell (ContextAction 12) opens NotificationsActivity, which lists anna's notifications from `notification`. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationInboxTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBellOpensTheUsersNotifications() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // use closes the first scenario before the second launch, so only NotificationsActivity is
        // on screen when its texts are matched.
        val opened = StartTest.openAccountTabAsAnna(app, compose).use {
            compose.onNodeWithContentDescription("notifications-bell").performClick()
            nextStartedActivity()
        }
        assertEquals(NotificationsActivity::class.java.name, opened.component!!.className)

        ActivityScenario.launch<NotificationsActivity>(opened).use {
            compose.awaitUntil { compose.onAllNodesWithText("Green Cafe has a new event").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Your reward is waiting: 10% off at Green Cafe").assertExists()
            // Each row's time is the server's createdAt (2024-03-01T10:00Z, 2024-03-05T09:30Z) in the device's zone.
            listOf("1 Mar 2024, ", "5 Mar 2024, ").forEach { compose.onNodeWithText(it, substring = true).assertExists() }
            // For this endpoint the user id travels as a query parameter, so the check reads query
            // rather than headers.
            assertEquals("user-anna", BackendServer.requestsTo("notification").last().query["userId"])
        }
    }
}
