/*
 * Sends and deletes this device's push token through MainApi and maps each three-way response
 * (Success, ApiErrorResponse, ExceptionResult) to an ApiResult. Success carries no data, an API
 * error keeps its message and a mapped model, and an exception keeps only its message, or an empty
 * string when that is null. saveToken also stores the token in AppSettings.
 */
package fcm.token

import app.network.MainApi
import app.network.bodies.FcmToken
import app.network.bodies.PushTokenBody
import auth.AppSettings
import mapping.mapResultToModel
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import result2.ApiResult
import result2.ErrorResult

class FcmTokenManager(
    private val api: MainApi,
    val prefs: AppSettings,
) {
    /** The settings store, as FcmTokenSaver reads it. */
    val settings: AppSettings get() = prefs

    suspend fun registerDevice(): ApiResult {
        return when (val result = api.deletePushToken()) {
            is network.dto.Success -> result2.SuccessResult(null)
            is ApiErrorResponse -> {
                ErrorResult(result.message, result.mapResultToModel())
            }
            is ExceptionResult -> ErrorResult(result.throwable.message ?: "", null)
        }
    }

    suspend fun saveToken(fcmToken: String): ApiResult {
        val result = api.registerPushToken(PushTokenBody(listOf(FcmToken(fcmToken))))
        if (result is network.dto.Success) prefs.saveFcmToken(fcmToken)
        // Both failure kinds store the token as waiting to be sent, not as the saved token.
        if (result is ApiErrorResponse) prefs.saveWaitedFcmTokenToBeSentToApi(fcmToken)
        if (result is ExceptionResult) prefs.saveWaitedFcmTokenToBeSentToApi(fcmToken)
        return when (result) {
            is network.dto.Success -> result2.SuccessResult(null)
            is ApiErrorResponse -> {
                ErrorResult(result.message, result.mapResultToModel())
            }
            is ExceptionResult -> ErrorResult(result.throwable.message ?: "", null)
        }
    }
}
