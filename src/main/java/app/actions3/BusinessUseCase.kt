package app.actions3

import android.content.Context
import app.assets.serialization.AssetPreferencesDto
import app.auth2.AuthRepository
import app.intercom.IntercomRepository
import app.user.UserRepository
import fcm.token.FcmTokenManager
import kotlinx.serialization.json.Json
import result.ApiFailure
import result.ResultSuccess
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

/**
 * Kinds of the merged use-case class of that name (ServiceProvider builds its other kinds): the
 * profile kind, which TokenLoginUseCaseImpl calls after a sign-in to load the user's profile into
 * the user cache, and which the account menu signs the user out with; and the preferences kind,
 * which reads the app's diet and allergen lists for PreferencesRepository.
 */
class BusinessUseCase(
    private val userRepository: UserRepository?,
    private val authRepository: AuthRepository? = null,
    private val fcmTokenManager: FcmTokenManager? = null,
    private val intercomRepository: IntercomRepository? = null,
    private val context: Context? = null,
) {
    constructor(context: Context) : this(null, context = context)

    suspend fun loadProfile(userId: String): ApiResult = userRepository!!.fetchUser(userId)

    /**
     * Signs the user out: the device's push token is taken off the account (while the session
     * still holds the user's token), the support chat forgets the user, and the app goes on with
     * a new guest session, as it does on a first start.
     */
    suspend fun signOut() {
        fcmTokenManager!!.registerDevice()
        intercomRepository!!.logout()
        authRepository!!.loginAsGuest()
        intercomRepository.loginUnidentifiedUser()
    }

    /**
     * Deletes the signed-in user's account; once the server has deleted it the app signs out as
     * signOut does. ResultSuccess, or ApiFailure with the server's reason.
     */
    suspend fun deleteAccount(): Any = when (val result = authRepository!!.deleteAccount()) {
        is SuccessResult -> { signOut(); ResultSuccess }
        is ErrorResult -> ApiFailure(result.message)
    }

    /** The diet and allergen choices the app ships (res/raw/nutrition_preferences.json). */
    fun getAssetPreferences(): AssetPreferencesDto? = context?.let { ctx ->
        ctx.resources.openRawResource(com.jalbenia.tech.places.R.raw.nutrition_preferences).bufferedReader().use { json.decodeFromString(AssetPreferencesDto.serializer(), it.readText()) }
    }

    /**
     * Whether a dish of a menu category can be ordered: its own availability flag. It suspends as
     * its resumption frame (app.location.access.ItemAvailabilityContinuation) shows.
     */
    suspend fun checkItemAvailability(available: Boolean, businessId: String, zone: String, menuId: String, categoryId: String): Boolean = available

    /** [checkItemAvailability] as the food pager shows it: Available, or Unavailable (sold out when the dish is flagged so). */
    suspend fun fetchResult(available: Boolean, businessId: String, zone: String, menuId: String, categoryId: String): app.location.access.ItemResult =
        if (checkItemAvailability(available, businessId, zone, menuId, categoryId)) app.location.access.Available
        else app.location.access.Unavailable(!available)

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
