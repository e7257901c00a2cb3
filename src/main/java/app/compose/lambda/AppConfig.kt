package app.compose.lambda

import flavor.AppVariant

/** The build's variant: this build is the Places app. */
object AppConfig {
    val appVariant: AppVariant = AppVariant.PlacesApp
}
