package app.network

import app.network2.ErrorBodyParser
import app.network2.ResultCallAdapterFactory
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.dto.ApiError
import network.dto.ApplicationError
import network.dto.ResponseError
import network.dto.ExceptionResult
import network.dto.Success
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.net.ConnectException
import java.net.ServerSocket

/** The outcomes the repositories tell apart, as the app's call adapter hands them back from the backend. */
class ApiErrorPathsTest {
    private fun api(baseUrl: String): MainApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
        .create(MainApi::class.java)

    @Before
    fun reset() = BackendServer.reset()

    @Test
    fun errorRepliesBecomeApiErrorsAndGoodRepliesSuccess() = runBlocking {
        val api = api(BackendServer.start())
        val bad = api.loginUser(mapOf("email" to "anna@example.com", "password" to "wrong"))
        assertEquals(ApiError(401, "Invalid email or password", "Unauthorized"), bad)
        assertEquals("Unauthorized", (bad as ApiError).mapResultToModel().code)
        assertEquals(404, (api.getUser("user-nobody") as ApiError).statusCode)

        val login = api.loginUser(mapOf("email" to "anna@example.com", "password" to "secret123")) as Success
        assertEquals("user-anna", login.data!!.uid)
        assertEquals("""{"email":"anna@example.com","password":"secret123"}""", BackendServer.requestsTo("auth/login").last().body)
    }

    @Test
    fun noNetworkBecomesExceptionResult() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val result = api("http://127.0.0.1:$port/").registerGuest()
        assertTrue((result as ExceptionResult).throwable is ConnectException)
    }

    @Test
    fun theErrorBodyPicksTheErrorType() {
        // An httpCode body keeps the reply's status; a statusCode body gives its own.
        assertEquals(ResponseError(402, "Payment declined", "payment_declined"),
            ErrorBodyParser.parseError<Any>(402, """{"httpCode":500,"code":"payment_declined","message":"Payment declined"}"""))
        assertEquals(ApiError(409, "Taken", ""), ErrorBodyParser.parseError<Any>(400, """{"statusCode":409,"message":"Taken"}"""))
        assertEquals(ApplicationError(502, "Failed to parse error json: <html>"), ErrorBodyParser.parseError<Any>(502, "<html>"))
    }
}
