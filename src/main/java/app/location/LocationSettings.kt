package app.location

/**
 * The location settings allow a current-location request.
 */
data object LocationUsable : LocationResult

/**
 * The answer of a settings check that found location unusable, under the name the location
 * search reads it by.
 */
typealias LocationSettingsFailure = NotUsable

/**
 * The current-location result under the names the location search screen reads it by.
 */
typealias CurrentLocationResult = LocationResult2
typealias LocationLookupResult = LocationResult2
typealias CurrentLocationFound = Success
typealias CurrentLocationError = Error
