package model

import location.LatLng2

/** Where a place is: its coordinates, when known. */
data class BusinessLocation(val coordinates: LatLng2?)
