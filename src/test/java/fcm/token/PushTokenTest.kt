/*
 * Exercises FcmTokenManager both directly and through the running app. The first test builds
 * MainApi by hand over a plain Application, so no app component is involved. It follows the token
 * through the tokens preferences: a signed-out save fails and parks the token under a waiting key,
 * and a later email sign-in through AuthRepository sends the stored token and clears that key. The
 * second test runs under App, signs in through the component, hands a token to the messaging
 * service and polls the backend for its upload.
 */
package fcm.token

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthRepository
import app.config.AppConfig
import app.datastore.SettingsRepository
import app.flow.resume.CacheStore
import app.network.CacheDirectories
import app.network.MainApi
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.jalbenia.tech.fcm.PaFirebaseMessagingService
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import result2.ErrorResult

/** The push token the device holds reaches the backend once the user signs in; a refused upload waits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushTokenTest {
    init {
        BackendServer.start()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One settings object serves both the code under test and the assertions, so preference writes
     * are seen directly.
     */
    private val settings = SettingsRepository(context)
    private lateinit var api: MainApi

    @Before
    fun start() {
        BackendServer.start()
        BackendServer.reset()
        // The JSON parser ignores unknown keys, so response fields the models lack are skipped;
        // lazyMainApi is read once here and cast to MainApi.
        api = CacheDirectories(context.cacheDir, Json { ignoreUnknownKeys = true }, CacheStore(context, AppConfig(0), settings))
            .lazyMainApi.value as MainApi
    }

    @Test
    fun theStoredTokenIsUploadedAfterSignInAndARefusedOneWaits() = runBlocking {
        val manager = FcmTokenManager(api, settings)
        // Signed out, the backend refuses the upload: the token is kept as waiting to be sent.
        assertTrue(manager.saveToken("device-token-1") is ErrorResult)
        // The refused token is kept under fcm-token-waiting in the tokens preferences.
        assertEquals("device-token-1", settings.getTokensPreferences().getString("fcm-token-waiting", null))

        // The token as the messaging service stores it; signing in uploads it.
        settings.getTokensPreferences().edit().putString("fcm-token", "device-token-2").commit()
        // Given the same manager, so the token upload after sign-in goes through the object
        // checked below.
        AuthRepository(api, settings, manager).loginWithEmailPassword("anna@example.com", "secret123")
        // Exact body: the token comes from fcm-token, not the waiting one, with locale en and app
        // consumer.
        assertEquals("""{"tokens":[{"tokenString":"device-token-2","locale":"en"}],"app":"consumer"}""",
            BackendServer.requestsTo("user/push-token").last().body)
        // After the upload succeeds, the token is kept as settings.fcmToken and the waiting key is
        // removed.
        assertEquals("device-token-2", settings.fcmToken)
        assertNull(settings.getTokensPreferences().getString("fcm-token-waiting", null))
    }

    @Test
    @Config(application = App::class)
    @LazyApplication(LazyLoad.ON)
    fun aNewTokenFromTheServiceReachesTheBackend() {
        // The cast holds only because this method's Config makes App the application.
        val component = (context as App).a() as DaggerAppComponent
        runBlocking { component.authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }
        // onNewToken is called directly on a service built by Robolectric; the upload then happens
        // on its own, so the test polls for it.
        Robolectric.buildService(PaFirebaseMessagingService::class.java).create().get().onNewToken("device-token-3")

        // Polls for up to 30 seconds, idling the main looper on each pass so work posted to it
        // runs, with a 50 ms sleep between passes.
        val deadline = System.currentTimeMillis() + 30_000
        while (BackendServer.requestsTo("user/push-token").none { "device-token-3" in it.body } && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Checked again after the loop, because the loop also ends on timeout.
        assertTrue(BackendServer.requestsTo("user/push-token").any { "device-token-3" in it.body })
    }
}
