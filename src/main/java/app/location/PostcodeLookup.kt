/*
 * Queries postcodes.io through the API and wraps the response in a Result; any thrown error,
 * including a failed cast, becomes a failure.
 */
package app.location

import app.network.MainApi
import network.dto.ApiPostcodeResponse

class PostcodeLookup(private val api: MainApi) {
    suspend fun fetchPostcode(post: String): Result<ApiPostcodeResponse> {
        return try {
            val response = api.fetchUrl("https://api.postcodes.io/postcodes?q=$post")
            Result.success(response as ApiPostcodeResponse)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
