@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.location

import app.geo.toLatLng
import app.mellalix.MellaLixState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.settings.data.SettingsRepository
import usecase.UserIdUseCase

/**
 * The signed-in user with the coordinates of the address in use (the active location of the user's
 * settings, else the address stored last), as the place screens search around it.
 */
class LocationRepository(
    private val userIdUseCase: UserIdUseCase,
    private val locationResolver: LocationResolver,
    private val settingsRepository: SettingsRepository,
) {
    fun observeMellaLix(): Flow<MellaLixState> = userIdUseCase().flatMapLatest { userId ->
        combine(settingsRepository.observeSettings(userId), locationResolver.observeAddress(userId)) { settings, address ->
            MellaLixState(userId, settings?.mellaLix ?: address.toLatLng())
        }
    }
}
