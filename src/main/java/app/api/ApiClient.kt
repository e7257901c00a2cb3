package app.api

/** CacheStore's name for the build's configuration (the component hands it config.AppConfig). */
typealias ApiClient = config.AppConfig
