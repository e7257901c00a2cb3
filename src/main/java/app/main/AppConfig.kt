package app.main

import flavor.AppVariant

/** The configuration the running app was built with. */
object AppConfig {
    /** This build's variant (the Places app, or one merchant's own app with its merchant id). */
    val current: AppVariant get() = config.AppConfig.variant
}
