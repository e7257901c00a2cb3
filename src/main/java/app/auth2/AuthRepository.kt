/*
 * Signs users in, registers them and sends account emails through MainApi, turning each Success,
 * ApiErrorResponse or ExceptionResult into a SuccessResult or ErrorResult. Successful sign-in and
 * registration responses go through handleAuthResult and then registerPushToken, which stores the
 * login type, uid and token via SettingsRepository and then hands any stored push token to
 * FcmTokenManager. observeUser and registerPushToken both cast session to SettingsRepository, so
 * session must be one at runtime.
 */
package app.auth2

import android.util.Log
import app.datastore.SettingsRepository
import app.flow.SettingsFlowMapper2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.MainApi
import auth.AppSettings
import auth.LoginType
import errors.mapResultToModel
import fcm.token.FcmTokenManager
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.NetworkSessionDataDto
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

/**
 * If session is not a SettingsRepository at runtime, observeUser and registerPushToken throw
 * ClassCastException.
 */
class AuthRepository(
    private val api: MainApi,
    val session: AppSettings,
    private val pushRegistrar: FcmTokenManager
) {

    /**
     * Calls the forgotPassword endpoint with the fixed "CUSTOMER" argument; on success the result
     * carries the server message, or "" when data or message is null.
     */
    suspend fun sendLoginEmail(email: String): ApiResult {
        val request = mapOf("email" to email)

        return when (val response = api.forgotPassword("CUSTOMER", request)) {
            is Success -> SuccessResult(response.data?.message ?: "")
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }


    /** ----------------------------------------------------------------
     * Observe stored settings
     * ---------------------------------------------------------------- */
    fun observeUser(): Flow<Any?> {
        // The cast runs when observeUser is called, not when the flow is collected, so a wrong
        // session type fails at once.
        val settings = session as SettingsRepository
        // The flow is cold: DataStore is read only once the returned flow is collected, and each
        // collector starts its own read. SettingsFlowMapper2 is given the builder's collector and
        // the repository.
        return flow { settings.dataStore.data.collect(SettingsFlowMapper2(this, settings)) }
    }


    /** ----------------------------------------------------------------
     * Email Login
     * ---------------------------------------------------------------- */
    suspend fun loginWithEmailPassword(
        email: String,
        password: String
    ): ApiResult {
        val request = mapOf(
            "email" to email,
            "password" to password
        )

        // The credentials go out as a plain map body, and the response is checked twice, once to
        // store the session and once to build the result.
        val response = api.loginUser(request)

        // The session is stored before the result is returned, so a caller sees the saved login
        // when the call resumes.
        if (response is Success) {
            handleAuthResult(LoginType.Email, response.data)
        }

        // A null uid on success becomes "", so callers get a non-null payload.
        return when (response) {
            is Success -> SuccessResult(response.data?.uid ?: "")
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }


    /** ----------------------------------------------------------------
     * Google Login
     * ---------------------------------------------------------------- */
    suspend fun loginWithGoogle(idToken: String): ApiResult {
        val request = mapOf(
            "token" to idToken,
            "loginClient" to "ANDROID"
        )

        val response = api.loginWithGoogle(request)


        if (response is Success) {
            handleAuthResult(LoginType.Google, response.data)
        }

            // Failed Google logins are written to Log.e under the tag "loginWithGoogle" before
            // they are mapped, and successes are not logged.
            if (response is ApiErrorResponse ) {
                Log.e("loginWithGoogle", response.toString())
            }

            if (response is ExceptionResult ) {
                Log.e("loginWithGoogle", response.toString())
            }

        // Unlike the other logins, the Google branch passes uid with no "" fallback, so
        // SuccessResult can receive null.
        return when (response) {
            is Success -> SuccessResult(response.data?.uid )
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }

    /** ----------------------------------------------------------------
     * Magic Link
     * ---------------------------------------------------------------- */
    suspend fun loginWithMagicLink(token: String): ApiResult {
        val request = mapOf(
            "token" to token
        )

        val response = api.loginWithMagicLink("CUSTOMER", request)

        if (response is Success) {
            handleAuthResult(LoginType.MagicLink, response.data)
        }

        return when (response) {
            is Success -> SuccessResult(response.data?.uid ?: "")
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }




    /** ----------------------------------------------------------------
     * Guest Login
     * ---------------------------------------------------------------- */
    suspend fun loginAsGuest(): ApiResult {
        val response = api.registerGuest()

        if (response is Success) {
            handleAuthResult(LoginType.Guest, response.data)
        }

        // A guest success carries a null payload. The new session is only visible through the
        // stored settings.
        return when (response) {
            is Success -> SuccessResult(null)
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }



    /** Deletes the signed-in user's account on the server; the stored session is left as it is. */
    suspend fun deleteAccount(): ApiResult {
        return when (val response = api.deleteAccount()) {
            is Success -> SuccessResult(response.data?.message ?: "")
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }


    suspend fun sendLoginEmailWithType(email: String): ApiResult {
        val request = mapOf("email" to email)

        // The fixed "CUSTOMER" and "2" arguments are passed to sendMagicLink unchanged.
        return when (val response = api.sendMagicLink("CUSTOMER", "2", request)) {
            is Success -> SuccessResult(response.data?.message ?: "")
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }


    suspend fun register(
        email : String,
        password: String,
        passwordConfirm: String
    ): ApiResult {

        val request = mapOf(
            "email" to email,
            "password" to password,
            "passwordConfirm" to passwordConfirm
        )

        val response = api.registerUser(request)


        // A successful registration is stored as an Email login, the same as
        // loginWithEmailPassword.
        if (response is Success) {
            handleAuthResult(LoginType.Email, response.data)
        }


        // Like loginAsGuest, registration returns no uid on success.
        return when (response) {
            is Success -> SuccessResult(null )
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message ?: "")
        }
    }



    /** ----------------------------------------------------------------
     * Success handler
     * ---------------------------------------------------------------- */
    private suspend fun handleAuthResult(type: LoginType, authData: NetworkSessionDataDto?) {


        // A Success with null data skips storing anything, but the caller still gets a
        // SuccessResult.
        if (authData != null) {
            registerPushToken(type, authData.uid, authData.token)
        }
    }



    /** ----------------------------------------------------------------
     * Push tokens
     * ---------------------------------------------------------------- */
    suspend fun registerPushToken(type: LoginType, uid: String, token: String ) {

        // The push token is read before the settings are updated, and a missing "fcm-token" key
        // gives "". For example, on a fresh install with no stored key, only updateSettings runs.
        val fcmToken = (session as SettingsRepository).getTokensPreferences()
            .getString("fcm-token", "") ?: ""

        (session as SettingsRepository).updateSettings(type, uid, token )


        // An empty token means none has been stored yet, so saveToken is skipped and only the
        // session is saved.
        if (fcmToken.isNotEmpty()) {
            pushRegistrar.saveToken(fcmToken)
        }
    }

}
