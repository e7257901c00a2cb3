/*
 * Checks onboarding at two levels. OnboardingViewModel instances built from the app's component
 * report which steps remain, and a launcher start of MainActivity walks the pages by their button
 * texts. The first model is started before any permission is granted and must list every
 * OnboardingStep. After the pages are clicked through, the test waits for the stored settings row
 * to mark onboarding complete, and a second model then reports no steps.
 */
package com.jalbenia.tech.onboarding

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import app.onboarding.OnboardingStep
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.MainActivity
import start.StartTest
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity

/**
 * A new guest starting the app from the launcher gets the onboarding pages (onboarding_route):
 * the notification page only while notifications are not allowed; the address page completes
 * onboarding, opens the address picker and leads back to the tabs, which then follow links.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OnboardingTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun model() = component.createViewModel(OnboardingViewModel::class.java.name, SavedStateHandle()) as OnboardingViewModel

    @Test
    fun aNewGuestGoesThroughThePagesOnce() {
        BackendServer.reset()
        val first = model().also { it.start(app) }
        // awaitMain returns once the step list is non-empty, and that list must equal all
        // OnboardingStep entries in their declared order.
        assertEquals(OnboardingStep.entries, awaitMain { first.state.value.steps.takeIf { it.isNotEmpty() } })

        // Granted after the first model's check and before MainActivity launches, so only the
        // launched pages run with both permissions held.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION")
        StartTest.online(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            compose.awaitUntil { compose.onAllNodesWithText("Next").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Allow location").performClick()
            compose.onNodeWithText("Pick an address").performClick()
            assertEquals(LocationSinglePaneActivity::class.java.name, nextStartedActivity().component!!.className)
            // Done, the launcher's activity is back on the tabs.
            compose.awaitUntil { compose.onAllNodesWithText("Blue Bistro").fetchSemanticsNodes().isNotEmpty() }
            // Onboarded in this run, the main screen now follows a link it is handed.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://places.example/order/15"))
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
            // peekNextStartedActivity leaves the started intent queued, so this wait does not
            // consume what nextStartedActivity reads on the next line.
            compose.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(OrderDetailsActivity::class.java.name, nextStartedActivity().component!!.className)
        }
        // The settings row is keyed by the current user id, which is read from the same component
        // the app uses.
        val userId = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        // getSettings may return null before the row is written; the safe call and takeIf keep
        // awaitMain waiting until isOnboardingCompleted is true.
        awaitMain { runBlocking { component.placesDbProvider.get().settingsDao().getSettings(userId) }?.takeIf { it.isOnboardingCompleted } }
        val done = model().also { it.start(app) }
        // Completed onboarding leaves no steps at all, not merely fewer.
        assertEquals(emptyList<OnboardingStep>(), awaitMain { done.state.value.takeIf { it.isCompleted } }.steps)
    }
}
