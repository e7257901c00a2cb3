/*
 * Walks from the account tab into personal settings and picks France as the payment country. It
 * waits until the stored settings row holds FR, then puts one card into CardGateway's saved cards
 * for the user. It relaunches the same settings intent to see both the card and the country. The
 * intent comes from StartTest.openPersonalSettingsAsAnna, which resets the backend, signs in and
 * returns the intent that the Personal settings row started; both launches reuse it.
 */
package com.jalbenia.tech.profile.settings.personal.payment.country

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.payment.result.CardGateway
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest
import start.awaitUntil

/**
 * From Account > Personal settings: the payment country row lists the countries and saves a
 * pick, marked again when settings reopen; saved cards lists what the card gateway holds for the
 * user, or says there are none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaymentCountryTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter that looks the component up from the current application on each use.
     */
    private val component get() = app.a() as DaggerAppComponent

    /**
     * True when at least one node shows the text; unlike onNodeWithText, it fails neither on none
     * nor on several, so it suits polling.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun thePickedCountryAndTheSavedCardsShowWhenSettingsReopen() {
        val settings = StartTest.openPersonalSettingsAsAnna(app, compose)
        ActivityScenario.launch<PersonalSettingsActivity>(settings).use {
            // The empty-cards message shows the screen has loaded, and it confirms the gateway
            // held no cards before the test adds one.
            compose.awaitUntil { hasText("You currently have no saved payment methods") }
            compose.onNodeWithText("Payment country").performScrollTo().performClick()
            compose.onNodeWithText("France").performScrollTo().performClick()
            // Waits until France shows and no node reads Germany.
            compose.awaitUntil { hasText("France") && !hasText("Germany") }
            // FR is the code stored for France; a missing row or another code keeps the wait
            // going.
            awaitMain { runBlocking { component.placesDbProvider.get().settingsDao().getSettings("user-anna") }?.paymentCountryCode?.takeIf { it == "FR" } }
        }
        // Set between the two launches, so only the second screen can list the card.
        CardGateway.savedCards["user-anna"] = listOf("Visa •••• 4242")
        ActivityScenario.launch<PersonalSettingsActivity>(settings).use {
            compose.awaitUntil { hasText("Visa •••• 4242") && hasText("France") }
            // Checked once the card shows: the empty message must be gone, not just shown next to
            // the card.
            assertTrue(!hasText("You currently have no saved payment methods"))
        }
    }
}
