package app.location

import app.geo.toLatLng
import app.mellalix.MellaLixState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.UserIdUseCase

/**
 * The signed-in user with the coordinates of the address in use (the one stored last), as the
 * place screens search around it.
 */
class LocationRepository(private val userIdUseCase: UserIdUseCase, private val locationResolver: LocationResolver) {
    fun observeMellaLix(): Flow<MellaLixState> = userIdUseCase().map { userId ->
        MellaLixState(userId, locationResolver.fetchAddress(userId).toLatLng())
    }
}
