/*
 * Drives AuthActivity under Robolectric with a Compose test rule against BackendServer, whose
 * outbox and request log the tests inspect. Each test resets the server, launches the activity,
 * types and clicks by visible text and waits with awaitUntil. It then reads the stored session
 * from the app's DataStore through the Dagger component. Success is judged by the activity
 * finishing, not by a new screen appearing. The last two tests then launch MainActivity, from the
 * launcher or from a view intent, to check what a signed-in start shows.
 */
package app.auth2

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsRepository
import app.model2.SessionType
import backend.BackendServer
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.places.App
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
import start.awaitUntil

/**
 * From AuthActivity (as AuthGateCoroutine opens it): a sign-in link (from the options and
 * the email screen) and a password reset are mailed; sign-up, sign-in by password or Google closes it
 * with the session of that kind (the app then greets the Google account's name); the mailed link,
 * opened in the app, signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AuthActivityTest {
    /**
     * Runs as each test instance is built, so the server is up before any test method; each test
     * still calls reset for a clean state.
     */
    init {
        BackendServer.start()
    }

    /**
     * An empty compose rule launches no activity of its own, so it works on the Compose content of
     * whatever ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so the application context is fetched on each use rather than when the test class
     * is constructed.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Takes the first value of the settings DataStore and maps it to a user, blocking so it can be
     * called from plain test code and from awaitUntil conditions.
     */
    private fun session() = runBlocking {
        // The result of app.a() is cast to DaggerAppComponent to reach appSettingsProvider.
        SettingsRepository.toUser((app.a() as DaggerAppComponent).appSettingsProvider.get().dataStore.data.first())
    }

    /**
     * Reads isFinishing on the activity through onActivity. It serves as the wait condition
     * because a successful sign-in ends the activity instead of showing another screen.
     */
    private fun finishing(scenario: ActivityScenario<AuthActivity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun signingInWithEmailClosesTheScreen() {
        BackendServer.reset()
        ActivityScenario.launch<AuthActivity>(Intent(app, AuthActivity::class.java)).use { scenario ->
            compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("anna@example.com")
            // The options screen's own email field and link button come first; the wait is for the
            // confirmation text that they bring up.
            compose.onNodeWithText("Email me a sign-in link").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Check your inbox for the sign-in link").fetchSemanticsNodes().isNotEmpty() }
            // Then the dedicated email screen, where the same address is typed again.
            compose.onNodeWithText("Continue with email").performClick()
            // Lets the email screen compose before its field is looked up.
            compose.waitForIdle()
            compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("anna@example.com")
            // With the outbox cleared, single() below checks that exactly one mail came from this
            // screen's button.
            BackendServer.state.outbox.clear()
            compose.onNodeWithText("Send me magic link").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Email sent").fetchSemanticsNodes().isNotEmpty() }
            assertEquals("anna@example.com", BackendServer.state.outbox.single().first)
            // The mailed path starts with magic-login/, the form the magic-link tests later strip
            // to get the token.
            assertTrue(BackendServer.state.outbox.single().second.startsWith("magic-login/"))
            // The same screen's reset link mails a reset, seen as the newest outbox entry.
            compose.onNodeWithText("Forgot password?").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Password reset email sent").fetchSemanticsNodes().isNotEmpty() }
            // A reset mail is recorded as the address paired with reset-password.
            assertEquals("anna@example.com" to "reset-password", BackendServer.state.outbox.last())
            compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret123")
            compose.onNodeWithText("Continue").performClick()
            // Password sign-in counts as done once the activity is finishing.
            compose.awaitUntil { finishing(scenario) }
        }
        // Checked after use has closed the scenario, so the sign-in has already been stored.
        assertEquals(SessionType.Email, session().type)
    }

    @Test
    fun signingUpClosesTheScreen() {
        BackendServer.reset()
        ActivityScenario.launch<AuthActivity>(Intent(app, AuthActivity::class.java)).use { scenario ->
            compose.onNodeWithText("Continue with email").performClick()
            // The sign-up link sits on the email screen, so that screen is opened first.
            compose.onNodeWithText("No account yet? Sign up").performClick()
            // Lets the sign-up form compose before its three fields are filled.
            compose.waitForIdle()
            compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("new@example.com")
            compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret1")
            compose.onNode(hasSetTextAction() and hasText("Confirm password")).performTextInput("secret1")
            compose.onNodeWithText("Continue").performClick()
            compose.awaitUntil { finishing(scenario) }
        }
        assertEquals(SessionType.Email, session().type)
        // Exactly one register request reached the server for this sign-up.
        assertEquals(1, BackendServer.requestsTo("auth/register").size)
    }

    @Test
    fun signingInWithGoogleClosesTheScreen() {
        BackendServer.reset()
        ActivityScenario.launch<AuthActivity>(Intent(app, AuthActivity::class.java)).use { scenario ->
            compose.onNodeWithText("Continue with Google").performClick()
            compose.awaitUntil { finishing(scenario) }
        }
        assertEquals(SessionType.Google, session().type)
        // The app from the launcher: the Account tab greets the Google account by its name.
        start.StartTest.online(app)
        // Both StartTest helpers run before the launch, and the test then waits for Home.
        start.StartTest.onboarded(app)
        // Launched with the package's launcher intent, as from the home screen; !! fails the test
        // if the package has none.
        ActivityScenario.launch<com.jalbenia.tech.places.MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { compose.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
            // The Account tab is opened only after Home has appeared.
            compose.onNodeWithText("Account").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Hello, Sam Example").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theMailedLinkOpensTheAppSignedIn() {
        BackendServer.reset()
        // The repository from the component sends the login mail directly, with no UI.
        val repository = (app.a() as DaggerAppComponent).authRepositoryProvider.get()
        assertEquals(result2.SuccessResult("Email sent"), runBlocking { repository.sendLoginEmailWithType("anna@example.com") })
        // The outbox's path is appended to the web origin to form the link a user would tap.
        val link = "https://www.company.example/" + BackendServer.state.outbox.last().second
        start.StartTest.online(app)
        // The link opens the app: its start (which registers a guest) runs before the link signs in.
        val open = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setClass(app, com.jalbenia.tech.places.MainActivity::class.java)
        ActivityScenario.launch<com.jalbenia.tech.places.MainActivity>(open).use {
            // The wait needs both the MagicLink session and the sync state Ready, so that the
            // start-up guest registration cannot overwrite the session after the check.
            val start = (app.a() as DaggerAppComponent).placesSyncProvider.get()
            compose.awaitUntil { session().type == SessionType.MagicLink && start.stateFlow.value == sync.SyncStatus.Ready }
        }
        // The final user id is that of the account the link was mailed for, not a guest's.
        assertEquals("user-anna", session().userId)
    }
}
