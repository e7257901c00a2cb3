/*
 * Launches InviteFriendsActivity directly and presses its share button. It then checks the intent
 * the activity started: a chooser wrapping a share intent whose text is the download link.
 */
package app.reward

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalbenia.tech.places.App
import com.jalbenia.tech.reward.InviteFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.nextStartedActivity

/** The account menu's Invite opens InviteFriendsActivity; its share button opens the share sheet with the download link. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shareSendsTheDownloadLink() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<InviteFriendsActivity>(Intent(app, InviteFriendsActivity::class.java)).use {
            compose.onNodeWithText("Invite friends").assertExists()
            compose.onNodeWithText("Share the app").performClick()
            // Robolectric records the started chooser instead of showing it; this returns that
            // recorded intent.
            val chooser = nextStartedActivity()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The one-argument getParcelableExtra is deprecated on newer API levels, and the
            // suppression keeps that form.
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The link is carried as EXTRA_TEXT of the wrapped intent, not of the chooser itself.
            assertEquals("https://www.mobile.example/download", share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
