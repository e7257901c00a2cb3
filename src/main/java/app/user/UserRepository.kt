/*
 * Wraps MainApi user endpoints, turns each response into an ApiResult and caches successful user
 * payloads in FeatureDao. Every remote method calls the API, passes a Success payload to
 * cacheErrorResponse to upsert it, then maps Success, ApiErrorResponse or ExceptionResult to
 * SuccessResult or ErrorResult. Only the two fetch methods return user data. The others return
 * null data, so callers read the cached row through observeUserById.
 */
package app.user

import app.auth2.AuthCredentials
import app.cache.dao.FeatureDao
import app.cache.entities.UserEntity
import app.flow.CardOwner
import app.model2.PlacesUser
import app.network.MainApi
import app.network.bodies.UserPreferencesBody
import app.network.bodies.UpdateUserBody
import errors.mapResultToModel
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.NetworkUserDto
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

class UserRepository(val apiService: MainApi, val database: FeatureDao) {
    /**
     * Caching runs before the result is built, so the local row is already updated when the caller
     * gets the SuccessResult.
     */
    suspend fun fetchUser(id: String): ApiResult{
        val response = apiService.getUser(id)

        if (response is Success) {
            cacheErrorResponse(response.data)
        }

        // The when has no else branch, so these three types must cover every response; a throwable
        // without a message yields an ErrorResult with an empty message and no resourceError.
        return when(response) {
            is Success -> {
                SuccessResult(resultData = response.data.toAuthUserModel())
            }
            is ApiErrorResponse -> ErrorResult(message = response.errorMessage(), resourceError = mapResultToModel(response))
            is ExceptionResult -> ErrorResult(message = response.throwable.message.orEmpty())
        }
    }

    suspend fun fetchUserWithToken(credentials: AuthCredentials): ApiResult {

        // Prefixes credentials.token with "Bearer " and passes it along with credentials.userId;
        // otherwise this follows the same flow as fetchUser.
        val response = apiService.getUserById("Bearer ${credentials.token}", credentials.userId)

        if (response is Success) {
            cacheErrorResponse(response.data)
        }

        return when(response) {
            is Success -> {
                SuccessResult(resultData = response.data.toAuthUserModel())
            }
            is ApiErrorResponse -> ErrorResult(message = response.errorMessage(), resourceError = mapResultToModel(response))
            is ExceptionResult -> ErrorResult(message = response.throwable.message.orEmpty())
        }
    }


    /**
     * Nothing is written when the payload is null or when toUserModel() returns null; otherwise
     * the converted row is upserted.
     */
    suspend fun cacheErrorResponse(response: NetworkUserDto?) {
        if (response != null) {
            response.toUserModel()?.let { database.upsert(it) }
        }
    }

    suspend fun createUser(name: String, phone: String, email: String, hasAvatar: Boolean): ApiResult{

        // The avatar key is added only when hasAvatar is true, so with false the body holds just
        // name, phone and email.
        val body = buildMap<String, String> {
            put("name", name)
            put("phone", phone)
            put("email", email)
            if (hasAvatar) {
                put("avatar", "")
            }
        }

        val response = apiService.updateUser(body)

        if (response is Success) {
            cacheErrorResponse(response.data)
        }

        return when (response) {
            is Success -> {
                SuccessResult(resultData = null)
            }
            is ApiErrorResponse -> ErrorResult(message = response.errorMessage(), resourceError = mapResultToModel(response))
            is ExceptionResult -> ErrorResult(message = response.throwable.message.orEmpty())
        }
    }


    suspend fun updateUser(user: PlacesUser): ApiResult {

        // An empty phone becomes null, so the body never carries an empty string for this field.
        val phoneNumber = user.phone.ifEmpty { null }
        val store = user.preferences.let {
            // The arguments are positional (partner promotions, phone notifications, email
            // notifications), so their order must match the UserPreferencesBody constructor.
            UserPreferencesBody(it.receivePartnerPromotions, it.receivePhoneNotifications, it.receiveEmailNotifications)
        }

        val body = UpdateUserBody(
            email =  user.email,
            phone = phoneNumber ,
            country =  user.country,
            avatar =  user.avatar,
            name = user.name,
            preferences = store,
            marketingAgreement =  user.marketingAgreement
        )

        // Uses updateProfile with a typed body, while createUser and updateAvatar send maps to
        // updateUser.
        val response = apiService.updateProfile(body)

        if (response is Success) {
            cacheErrorResponse(response.data)
        }

        return when (response) {
            is Success -> {
                SuccessResult(resultData = null)
            }
            is ApiErrorResponse -> ErrorResult(message = response.errorMessage(), resourceError = mapResultToModel(response))
            is ExceptionResult -> ErrorResult(message = response.throwable.message.orEmpty())
        }
    }


    suspend fun updateAvatar(avatar: String): ApiResult {
        // Only the avatar key is sent, so the body leaves every other field out.
        val body = mapOf("avatar" to avatar)

        val response = apiService.updateUser(body)

        if (response is Success) {
            cacheErrorResponse(response.data)
        }

        return when (response) {
            is Success -> {
                SuccessResult(resultData = null)
            }
            is ApiErrorResponse -> ErrorResult(message = response.errorMessage(), resourceError = mapResultToModel(response))
            is ExceptionResult -> ErrorResult(message = response.throwable.message.orEmpty())
        }
    }

    // Observes the cached user row ("SELECT * FROM users WHERE id =?") as a flow
    fun observeUserById(id: String): CardOwner<UserEntity?> {
        // Reads the table that cacheErrorResponse fills through database.upsert.
        return CardOwner(database.getUserById(id), 1)
    }
}
