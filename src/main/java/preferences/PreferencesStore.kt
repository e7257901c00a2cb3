package preferences

import app.user.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import usecase.UserIdUseCase

/** The signed-in user's stored preferences that the wallet shows: the profile image. */
@OptIn(ExperimentalCoroutinesApi::class)
class PreferencesStore(private val userIdUseCase: UserIdUseCase, private val userRepository: UserRepository) {
    private val image = MutableStateFlow("")

    /** The stored user's avatar; "" while there is none. */
    val profileImage: StateFlow<String> get() = image

    /** The stored avatar of [userId]; "" while there is none. */
    suspend fun getImagePath(userId: String): String = userRepository.observeUserById(userId).first()?.avatar.orEmpty()

    /** Keeps [profileImage] on the signed-in user's stored avatar, as long as it is collected. */
    suspend fun watchProfileImage() {
        userIdUseCase().flatMapLatest { userRepository.observeUserById(it) }.collect { image.value = it?.avatar.orEmpty() }
    }
}
