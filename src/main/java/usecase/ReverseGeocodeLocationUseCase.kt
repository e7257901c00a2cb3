package usecase

import app.location.LocationResolver

/** The reverse-geocoding use case App keeps among its shared dependencies: the addresses of a position, from [locationResolver]. */
class ReverseGeocodeLocationUseCase(val locationResolver: LocationResolver)
