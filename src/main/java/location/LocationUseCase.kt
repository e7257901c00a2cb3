package location

import app.location.LocationResolver

/**
 * The device-location use case App keeps among its shared dependencies: where the position and
 * addresses come from ([locationRepository]) and whether it follows the current position.
 */
class LocationUseCase(
    val locationRepository: LocationResolver,
    val useCurrentLocation: Boolean,
)
