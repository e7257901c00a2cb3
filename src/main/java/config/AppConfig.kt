package config

import flavor.AppVariant

/** Configuration of this build. */
object AppConfig {
    @JvmStatic
    val variant: AppVariant = AppVariant.PlacesApp
}
