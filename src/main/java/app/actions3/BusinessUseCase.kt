package app.actions3

import android.content.Context
import app.assets.serialization.AssetPreferencesDto
import app.user.UserRepository
import kotlinx.serialization.json.Json
import result2.ApiResult

/**
 * Two kinds of the merged use-case class of that name (ServiceProvider builds its other kinds):
 * the profile kind, which TokenLoginUseCaseImpl calls after a sign-in to load the user's profile
 * into the user cache, and the preferences kind, which reads the app's diet and allergen lists
 * for PreferencesRepository.
 */
class BusinessUseCase(private val userRepository: UserRepository?, private val context: Context? = null) {
    constructor(context: Context) : this(null, context)

    suspend fun loadProfile(userId: String): ApiResult = userRepository!!.fetchUser(userId)

    /** The diet and allergen choices the app ships (res/raw/nutrition_preferences.json). */
    fun getAssetPreferences(): AssetPreferencesDto? = context?.let { ctx ->
        ctx.resources.openRawResource(com.jalbenia.tech.places.R.raw.nutrition_preferences).bufferedReader().use { json.decodeFromString(AssetPreferencesDto.serializer(), it.readText()) }
    }

    /** Whether a dish of a menu category can be ordered: its own availability flag. */
    fun checkItemAvailability(available: Boolean, businessId: String, zone: String, menuId: String, categoryId: String): Boolean = available

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
