package app.api

/** The build's settings as the network layer's CacheStore holds them. */
typealias ApiClient = app.config.AppConfig
