/*
 * Turns a failed HTTP response's body into an ApiResult error, choosing the shape from the keys of
 * the JSON object. parseError is the entry point. The private parser runs inside runCatching, and
 * any failure there, such as malformed JSON, becomes an ApplicationError carrying the status and
 * the raw body.
 */
package app.network2

import network.dto.ApiError as ApiError2
import network.dto.ApiResult
import network.dto.ApplicationError
import network.dto.ResponseError
import org.json.JSONObject

internal object ErrorBodyParser {
    private fun getIntOrDefault(json: JSONObject, key: String, default: Int): Int {
        return if (json.has(key)) json.getInt(key) else default
    }

    private fun getStringOrEmpty(json: JSONObject, key: String): String {
        return if (json.has(key)) json.getString(key) else ""
    }

    private fun <T> parseErrorBody(
        errorString: String, statusCode: Int
    ): Result<ApiResult<T>> = runCatching {
        val json = JSONObject(errorString)

        val message = getStringOrEmpty(json, "message")

        // Keys are checked in order, so a body with both httpCode and statusCode gives a
        // ResponseError, which takes the status passed in rather than the body's httpCode. For
        // example, {"statusCode":409,"message":"x"} gives ApiError2 with 409 and an empty error.
        when {
            json.has("httpCode") -> ResponseError(
                httpCode = statusCode,
                message = message,
                code = getStringOrEmpty(json, "code")
            )

            json.has("statusCode") -> ApiError2(
                statusCode = getIntOrDefault(json, "statusCode", default = statusCode),
                message = message,
                error = getStringOrEmpty(json, "error")
            )

            else -> ApiError2(
                statusCode = statusCode,
                message = message,
                error = json.opt("error") as? String ?: ""
            )
        }
    }

    /**
     * Note the argument order differs from parseErrorBody. An empty body on a 502 fails JSONObject
     * parsing and yields ApplicationError with status 502.
     */
    fun <T> parseError(
        statusCode: Int, errorString: String
    ): ApiResult<T> = parseErrorBody<T>(errorString, statusCode)
        .fold(onSuccess = { result ->
            result
        }, onFailure = { t ->
            ApplicationError(
                statusCode = statusCode, message = "Failed to parse error json: $errorString"
            )
        })
}
