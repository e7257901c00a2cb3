package app.redeem

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.datastore.SettingsRepository
import app.flow.resume.CacheStore
import app.network.CacheDirectories
import app.network.MainApi
import auth.LoginType
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.dto.Success

/** MainApi as the app builds it, against a freshly reset backend replacement, with anna signed in. */
fun signedInApi(): MainApi {
    BackendServer.start()
    BackendServer.reset()
    val context = ApplicationProvider.getApplicationContext<Context>()
    val settings = SettingsRepository(context)
    val api = CacheDirectories(context.cacheDir, Json { ignoreUnknownKeys = true }, CacheStore(context, AppConfig(0), settings))
        .lazyMainApi.value as MainApi
    runBlocking {
        val session = (api.loginUser(mapOf("email" to "anna@example.com", "password" to "secret123")) as Success).data!!
        settings.updateSettings(LoginType.Email, session.uid, session.token)
    }
    return api
}

/** Runs the main looper (where view models update their state) until [value] gives a result. */
fun <T : Any> awaitMain(value: () -> T?): T {
    repeat(400) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    error("timed out")
}
