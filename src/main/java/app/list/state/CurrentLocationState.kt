package app.list.state

/** What the home screen's places are found around: the places near the address in use, or the device's position. */
enum class CurrentLocationState { NearbyPlaces, CurrentLocation }
