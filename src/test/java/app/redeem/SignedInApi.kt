package app.redeem

import androidx.test.core.app.ApplicationProvider
import app.network.MainApi
import auth.LoginType
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import network.dto.Success

/**
 * The App's own MainApi, against a freshly reset backend replacement, with anna signed in through it.
 * Start the backend before the App is created (@LazyApplication), since the App reads its address.
 */
fun signedInApi(): MainApi {
    BackendServer.start()
    BackendServer.reset()
    val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
    val api = component.mainApiProvider.get()
    runBlocking {
        val session = (api.loginUser(mapOf("email" to "anna@example.com", "password" to "secret123")) as Success).data!!
        component.appSettingsProvider.get().updateSettings(LoginType.Email, session.uid, session.token)
    }
    return api
}

/** Runs the main looper (where view models update their state) until [value] gives a result (at most 30 s). */
fun <T : Any> awaitMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    error("timed out after 30 s")
}
