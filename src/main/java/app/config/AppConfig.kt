package app.config

import app.branding.AppVariant

/**
 * Build-wide settings: this build is the Places app.
 */
object AppConfig {
    val appVariant: AppVariant = AppVariant.PlacesApp
}
