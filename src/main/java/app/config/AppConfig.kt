package app.config

import flavor.AppVariant

/** The build's configuration (config.AppConfig) under the name the network and start code use. */
typealias AppConfig = config.AppConfig

/** Which app this build is. */
val config.AppConfig.Companion.appVariant: AppVariant get() = variant
