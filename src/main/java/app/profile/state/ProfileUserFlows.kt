package app.profile.state

import app.avatar.AvatarSourceResolver
import app.avatar.ImageSource
import app.flow.FocusNodeHolder
import app.model2.PlacesSession
import app.model2.PlacesUser
import app.photos.PhotoUploader
import app.user.UserMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The flows ProfileViewModel combines (the compiled code's user-lookup lambda and the avatar kind
 * of its switchable flow): the signed-in user's cached row, following the session's user id, and
 * the source of that user's avatar; then the menu's state from both and the signing-out flag.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object ProfileUserFlows {
    @JvmStatic
    fun user(session: FocusNodeHolder): Flow<PlacesUser?> = session.authRepository.observeUser()
        .flatMapLatest { session.userRepository.observeUserById((it as PlacesSession).userId) }
        .map { entity -> entity?.let(UserMapper::toPlacesUser) }

    @JvmStatic
    fun avatar(user: Flow<PlacesUser?>, photoUploader: PhotoUploader): Flow<ImageSource> =
        flow { user.collect(AvatarSourceResolver(this, photoUploader)) }

    @JvmStatic
    fun uiState(isSigningOut: Flow<Boolean>, user: Flow<PlacesUser?>, avatar: Flow<ImageSource>,
                scope: CoroutineScope, initial: ProfileUiState): StateFlow<ProfileUiState> =
        combine(isSigningOut, user, avatar, profileUiStateTransform).stateIn(scope, SharingStarted.Eagerly, initial)
}
