package preferences

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import usecase.UserIdUseCase

/** A user's saved diet and allergen choices: the preference ids, as text. */
data class UserPreferences(val userId: String, val nutrition: List<String>)

/**
 * The base of the nutrition view models: the signed-in user's saved choices ([preferences], again
 * whenever the user changes or [save] stores new ones) and saving them.
 */
open class BasePreferencesViewModel(
    private val userIdUseCase: UserIdUseCase,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {
    private val saves = MutableStateFlow(0)

    val preferences: Flow<UserPreferences> = combine(userIdUseCase(), saves) { userId, _ ->
        UserPreferences(userId, preferencesRepository.selectedIds(userId))
    }.flowOn(Dispatchers.IO)

    /** Stores [ids] as the signed-in user's choices. */
    suspend fun save(ids: List<String>) {
        preferencesRepository.saveSelection(userIdUseCase.getUserId(), ids)
        saves.value++
    }
}
