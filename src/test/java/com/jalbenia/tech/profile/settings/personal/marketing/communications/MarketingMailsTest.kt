/*
 * Signs the test user in through the login use case, opens the personal settings screen, ticks the
 * offers-by-mail box and saves. It then checks that the backend's last PUT to user carried the
 * agreement, and waits until the local user record holds it set. The backend is started when the
 * test instance is built and reset inside the test, before the login.
 */
package com.jalbenia.tech.profile.settings.personal.marketing.communications

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ResultSuccess

/** Marketing mails, in PersonalSettingsActivity: anna asks for offers by mail; her account on the backend agrees. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MarketingMailsTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun optingInReachesTheAccount() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Cast to DaggerAppComponent so the test can reach its providers directly, outside the
        // screen.
        val component = app.a() as DaggerAppComponent
        // Reset comes before the login, so the sign-in and the saved choice both run against the
        // backend's starting state.
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
        ActivityScenario.launch<PersonalSettingsActivity>(Intent(app, PersonalSettingsActivity::class.java)).use {
            // Each control is scrolled into view before it is clicked; the opt-in box is ticked
            // before Save is tapped.
            compose.onNodeWithText("Send me offers by mail").performScrollTo().performClick()
            compose.onNodeWithText("Save my choice").performScrollTo().performClick()
            // Waits while the activity is still open; the block yields null until a PUT to user
            // has been recorded.
            awaitMain { BackendServer.requests.lastOrNull { it.method == "PUT" && it.path == "user" } }
        }
        // Matched on the raw JSON text, so the check relies on the key and value being written
        // with no space between them.
        assertTrue(BackendServer.requests.last { it.method == "PUT" && it.path == "user" }.body.contains("\"marketingAgreement\":true"))
        // The answer is stored after the request reached the backend.
        awaitMain { runBlocking { component.usersDaoProvider.get().getUserById("user-anna").first() }?.marketingAgreement?.takeIf { it } }
    }
}
