/*
 * Calls MainApi, built as the app builds it, against BackendServer and checks the result type each
 * call yields. A call can give Success, an ApiError with the reply's status, or an ExceptionResult
 * when nothing is listening. Other tests feed raw bodies to ErrorBodyParser.parseError to pin
 * which error type each body shape produces. Before each test the backend is started and reset.
 * The no-network test points places.api.url at a closed port and starts the backend again
 * afterwards.
 */
package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.datastore.SettingsRepository
import app.flow.resume.CacheStore
import app.network2.ErrorBodyParser
import auth.LoginType
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.dto.ApiError
import network.dto.ApplicationError
import network.dto.ExceptionResult
import network.dto.ResponseError
import network.dto.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ConnectException
import java.net.ServerSocket

/** The outcomes the repositories tell apart, through the app's API client and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiErrorPathsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same SettingsRepository is passed to the client, so a token saved in it shows up in
     * later request headers.
     */
    private val settings = SettingsRepository(context)

    /** MainApi as the app builds it: CacheDirectories' lazy service over ServiceProvider's Retrofit. */
    private fun api(): MainApi =
        CacheDirectories(context.cacheDir, Json { ignoreUnknownKeys = true }, CacheStore(context, AppConfig(0), settings))
            .lazyMainApi.value as MainApi

    @Before
    fun reset() {
        BackendServer.start()
        BackendServer.reset()
    }

    @Test
    fun errorRepliesBecomeApiErrorsAndTheSessionTokenIsSent() = runBlocking {
        val api = api()
        val bad = api.loginUser(mapOf("email" to "anna@example.com", "password" to "wrong"))
        assertEquals(ApiError(401, "Invalid email or password", "Unauthorized"), bad)
        assertEquals(404, (api.getUser("user-nobody") as ApiError).statusCode)
        // Awards need a session, so before sign-in the call is answered with 401.
        assertEquals(401, (api.getAwards() as ApiError).statusCode)

        val session = (api.loginUser(mapOf("email" to "anna@example.com", "password" to "secret123")) as Success).data!!
        // Saving uid and token here, with no new api built, is what puts the Bearer header checked
        // below on the next call.
        settings.updateSettings(LoginType.Email, session.uid, session.token)
        val awards = api.getAwards() as Success
        assertEquals("award-anna-coffee", awards.data!!.awards!!.single()!!.id)
        val sent = BackendServer.requestsTo("user/awards").last().headers
        assertEquals("Bearer ${session.token}", sent["authorization"])
        // The version header depends on the endpoint: 1 for user/awards here, 2 for the menu call
        // below.
        assertEquals("1", sent["x-api-version"])
        api.getMenu(101)
        assertEquals("2", BackendServer.requestsTo("menu/101").last().headers["x-api-version"])
    }

    @Test
    fun noNetworkBecomesExceptionResult() = runBlocking {
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening, so
        // the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        // api() reads the property when it builds the client, so the property must be set before
        // the call.
        System.setProperty("places.api.url", "http://127.0.0.1:$port/")
        try {
            val result = api().registerGuest()
            assertTrue((result as ExceptionResult).throwable is ConnectException)
        } finally {
            // Placing this in finally starts the backend again even when the assertion fails.
            BackendServer.start()
        }
    }

    @Test
    fun theErrorBodyPicksTheErrorType() {
        // An httpCode body keeps the reply's status; a statusCode body gives its own.
        assertEquals(ResponseError(402, "Payment declined", "payment_declined"),
            ErrorBodyParser.parseError<Any>(402, """{"httpCode":500,"code":"payment_declined","message":"Payment declined"}"""))
        // statusCode 409 overrides the 400 reply status, and a body with no code gives an empty
        // third field.
        assertEquals(ApiError(409, "Taken", ""), ErrorBodyParser.parseError<Any>(400, """{"statusCode":409,"message":"Taken"}"""))
        // A body that is not JSON becomes an ApplicationError with the reply's 502 and the raw
        // text appended to the message.
        assertEquals(ApplicationError(502, "Failed to parse error json: <html>"), ErrorBodyParser.parseError<Any>(502, "<html>"))
    }

    @Test
    fun aBodyWithOnlyAMessageKeepsTheMessage() {
        // No error, httpCode or statusCode key: the reply's status and the message are kept.
        assertEquals(ApiError(404, "Place not found", ""), ErrorBodyParser.parseError<Any>(404, """{"message":"Place not found"}"""))
    }
}
