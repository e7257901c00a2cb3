package config

import flavor.AppVariant

/**
 * Configuration of this build: one configuration object per brand and config source (see the
 * dependency component's config binding); variant is the build's variant (app.config.AppConfig).
 */
open class AppConfig(val kind: Int) {
    companion object {
        @JvmStatic
        val variant: AppVariant get() = app.config.AppConfig.appVariant
    }
}
