package app.common

import flavor.AppVariant

/** Whether this variant lists nearby places: the Places app does. */
fun isAvailable(variant: AppVariant): Boolean = variant == AppVariant.PlacesApp
