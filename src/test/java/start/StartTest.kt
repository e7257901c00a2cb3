package start

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import result.ResultSuccess
import android.os.Looper
import java.time.Duration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import com.jalbenia.tech.places.App
import com.jalbenia.tech.places.MainActivity
import com.jalbenia.tech.places.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import startup.MainScreen
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The launcher starts App, then MainActivity; a first start opens a guest session against the
 * backend, syncs the places around the default address and shows the main screen's tabs.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {
    init {
        BackendServer.start()
        BackendServer.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsTheMainScreenOfAGuest() {
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val guestSessions = BackendServer.requestsTo("auth/register-guest").size
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            lateinit var model: MainActivityViewModel
            scenario.onActivity { model = it.mainViewModel }
            // The sync cached the places found around the guest's default address: the main tabs, not onboarding.
            assertTrue(awaitMainLooper { model.uiState.value.screen is MainScreen.Main })
            assertEquals(guestSessions + 1, BackendServer.requestsTo("auth/register-guest").size)
            assertTrue(BackendServer.requestsTo("business/search").isNotEmpty())
            // A new guest is then led on to the onboarding pages above the tabs (read from the stored settings, which
            // may come before or after the check above): its intro page is titled Welcome, as is the guest's first tab.
            compose.awaitUntil { compose.onAllNodesWithText("Next").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Welcome").assertCountEquals(2)
            listOf("Orders", "Account").forEach { compose.onNodeWithText(it).assertExists() }
        }
    }

    companion object {
        /** Runs the main looper until [done] holds (at most 30 s); whether it holds. */
        fun awaitMainLooper(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return done()
        }

        /** The user (a new guest while no one is signed in) has finished onboarding, as the app stores it. */
        fun onboarded(app: App) = runBlocking {
            val component = app.a() as DaggerAppComponent
            if (component.userIdUseCaseProvider.get().getUserId().isEmpty()) component.authRepositoryProvider.get().loginAsGuest()
            component.userSettingsStoreProvider.get().markCompleted(true)
        }

        /**
         * Anna signs in by email on a freshly reset backend, starts the app from the launcher and
         * opens the Account tab (once the signed-in tabs are shown and it greets her).
         */
        fun openAccountTabAsAnna(app: App, compose: ComposeTestRule): ActivityScenario<MainActivity> {
            BackendServer.reset()
            online(app)
            assertEquals(ResultSuccess, runBlocking { (app.a() as DaggerAppComponent).loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
            onboarded(app)
            val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The signed-in user's tabs (Home first) once the main screen knows the session: until then its tabs restart there.
            compose.awaitUntil { compose.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Account").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Hello, Anna Smith").fetchSemanticsNodes().isNotEmpty() }
            return scenario
        }

        /** Signed in as anna (as [openAccountTabAsAnna]), taps Personal settings: the Intent its row started. */
        fun openPersonalSettingsAsAnna(app: App, compose: ComposeTestRule): Intent = openAccountTabAsAnna(app, compose).use {
            compose.awaitUntil { compose.onAllNodesWithText("Personal settings").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Personal settings").performClick()
            nextStartedActivity()
        }

        /** The device's network has internet access (Robolectric's default network has none). */
        fun online(context: Context) {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }
    }
}
