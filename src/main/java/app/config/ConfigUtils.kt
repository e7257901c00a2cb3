package app.config

import flavor.AppVariant

object ConfigUtils {
    /**
     * A merchant's own app lists that merchant's places by distance; the Places app searches by
     * the chosen sort, distance limit and page size.
     */
    fun shouldUseDistance(variant: AppVariant): Boolean = variant != AppVariant.PlacesApp
}
