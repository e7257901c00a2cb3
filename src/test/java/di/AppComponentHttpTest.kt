package di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth.LoginType
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The component's MainApi reaches the configured backend with the stored session's token and the app's user agent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentHttpTest {
    @Test
    fun requestsCarryTheStoredSessionToken() = runBlocking {
        BackendServer.reset()
        BackendServer.start()
        val component = DaggerAppComponent.builder()
            .application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
        component.appSettingsProvider.get().updateSettings(LoginType.Guest, "user-1", "token-1")

        component.mainApiProvider.get().registerGuest()

        val request = BackendServer.requestsTo("auth/register-guest").last()
        assertEquals("Bearer token-1", request.headers["authorization"])
        assertTrue(request.headers["user-agent"].orEmpty().startsWith("com.jalbenia.tech.places/"))
    }
}
