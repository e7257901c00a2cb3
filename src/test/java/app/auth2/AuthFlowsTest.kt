/*
 * Exercises the sign-up, email sign-in and Google view models and the auth repository directly,
 * with no UI, against BackendServer. The Dagger component is built per test instance on a plain
 * Application, and view models come from its createViewModel with an empty SavedStateHandle. State
 * flows are awaited inside withTimeout, so a flow that never matches fails the test instead of
 * hanging it. Sessions are read from the settings DataStore, cached users from the users DAO, and
 * mails and request bodies from the server's outbox and request log.
 */
package app.auth2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.config.DynamicString
import app.datastore.SettingsRepository
import app.model2.PlacesSession
import app.model2.SessionType
import app.signup.ui.ConfirmPasswordChanged
import app.signup.ui.EmailChanged
import app.signup.ui.PasswordChanged
import app.signup.ui.SignUpEvent
import backend.BackendServer
import com.jalbenia.tech.auth.login.LoginWithEmailViewModel
import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import com.jalbenia.tech.auth.signup.SignUpViewModel
import di.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loginui.LoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result2.ErrorResult
import result.ResultSuccess
import result2.SuccessResult

/** Sign-up, the magic sign-in link and the password-reset mail against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowsTest {
    /**
     * Initializers run in declaration order, so the server starts before the component below is
     * built.
     */
    init {
        BackendServer.start()
    }

    /**
     * Built on the test application context; the cast exposes the generated providers used below.
     */
    private val component = DaggerAppComponent.builder().application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
    private val settings = component.appSettingsProvider.get()
    private val repository = component.authRepositoryProvider.get()

    /**
     * Maps the settings DataStore's current value to the stored session.
     */
    private suspend fun session(): PlacesSession = SettingsRepository.toUser(settings.dataStore.data.first())

    /**
     * Clears the server's state before every test, so outbox and request checks see only that
     * test's traffic.
     */
    @Before
    fun reset() = BackendServer.reset()

    @Test
    fun signingUpRegistersTheAccountAndStoresItsSession() = runBlocking {
        val model = component.createViewModel(SignUpViewModel::class.java.name, SavedStateHandle()) as SignUpViewModel
        model.onEvent(EmailChanged("new@example.com"))
        model.onEvent(PasswordChanged("secret1"))
        // A differing confirmation sets the mismatch label on confirmPassword at once, before any
        // submit.
        model.onEvent(ConfirmPasswordChanged("secret2"))
        assertEquals(DynamicString("Password does not match"), model.state.value.confirmPassword.label)
        // Corrected before submitting, so the submit below is valid.
        model.onEvent(ConfirmPasswordChanged("secret1"))

        model.onEvent(SignUpEvent.Submit)
        // Waits up to 30 seconds for a state with isSuccess.
        withTimeout(30_000) { model.state.first { it.isSuccess } }
        // The register request's body must be exactly this JSON, with the fields in this order.
        assertEquals("""{"email":"new@example.com","password":"secret1","passwordConfirm":"secret1"}""",
            BackendServer.requestsTo("auth/register").last().body)
        assertEquals(SessionType.Email, session().type)

        // The same address again: the backend's answer is shown and the form stays.
        val again = SignUpViewModel(repository)
        // A second model, built directly on the same repository, submits the now-registered
        // address.
        again.onEvent(EmailChanged("new@example.com"))
        again.onEvent(PasswordChanged("secret1"))
        again.onEvent(ConfirmPasswordChanged("secret1"))
        again.onEvent(SignUpEvent.Submit)
        // The backend's message comes back as responseError rather than as success.
        assertEquals(DynamicString("Email already registered"),
            withTimeout(30_000) { again.state.first { it.responseError != null } }.responseError)
    }

    @Test
    fun signingInWithEmailStoresTheSessionAndCachesTheUser() = runBlocking {
        val model = component.createViewModel(LoginWithEmailViewModel::class.java.name, SavedStateHandle()) as LoginWithEmailViewModel
        model.onEvent(LoginEvent.EmailChanged("anna@example.com"))
        model.onEvent(LoginEvent.PasswordChanged("wrong123"))
        model.onEvent(LoginEvent.SubmitWithEmail)
        // A wrong password shows the server's message as the state's error.
        assertEquals(DynamicString("Invalid email or password"), withTimeout(30_000) { model.state.first { it.error != null } }.error)

        // Only the password changes; the email from before is kept.
        model.onEvent(LoginEvent.PasswordChanged("secret123"))
        model.onEvent(LoginEvent.SubmitWithEmail)
        // Success is the ResultSuccess value in loginResult.
        withTimeout(30_000) { model.state.first { it.loginResult == ResultSuccess } }
        assertEquals(SessionType.Email, session().type)
        // The DAO flow is awaited until the user row appears, rather than read once.
        val cached = withTimeout(30_000) { component.usersDaoProvider.get().getUserById(session().userId).first { it != null } }
        assertEquals("anna@example.com", cached!!.email)
    }

    @Test
    fun signingInWithGoogleExchangesTheTokenAndGreetsTheAccount() = runBlocking {
        val model = component.createViewModel(AuthOptionsViewModel::class.java.name, SavedStateHandle()) as AuthOptionsViewModel
        // signIn needs an activity, so a plain one is built and set up by Robolectric.
        model.signIn(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        // Read right after signIn returns, so the success message is already in the state by then.
        assertEquals(DynamicString("Signed in as Sam Example"), model.state.value.success!!.message)
        assertEquals(null, model.state.value.error)
        assertEquals(SessionType.Google, session().type)
        // The Google request body ends with the ANDROID login client field.
        assertTrue(BackendServer.requestsTo("auth/google").last().body.endsWith(""","loginClient":"ANDROID"}"""))
        // The backend took the account's email and name from the ID token alone.
        val user = withTimeout(30_000) { component.usersDaoProvider.get().getUserById(session().userId).first { it != null } }!!
        assertEquals("sam@example.com" to "Sam Example", user.email to user.name)
    }

    /**
     * A magic-link token works for the first sign-in and is refused on the second.
     */
    @Test
    fun aMagicLinkSignsInOnce() = runBlocking {
        assertEquals(SuccessResult("Email sent"), repository.sendLoginEmailWithType("anna@example.com"))
        // The token is the outbox path without the magic-login/ prefix and without any query
        // string.
        val token = BackendServer.state.outbox.last().second.removePrefix("magic-login/").substringBefore('?')
        assertTrue(repository.loginWithMagicLink(token) is SuccessResult)
        // The second use of the same token fails with the server's message.
        assertEquals("Invalid or expired link", (repository.loginWithMagicLink(token) as ErrorResult).message)
    }

    @Test
    fun aPasswordResetMailGoesOnlyToAKnownAddress() = runBlocking {
        // sendLoginEmail sends the password reset, while sendLoginEmailWithType sends the sign-in
        // link.
        assertEquals(SuccessResult("Password reset email sent"), repository.sendLoginEmail("anna@example.com"))
        assertEquals("anna@example.com" to "reset-password", BackendServer.state.outbox.last())
        // An unknown address yields an ErrorResult carrying the server's message.
        assertEquals("User not found", (repository.sendLoginEmail("nobody@example.com") as ErrorResult).message)
    }
}
