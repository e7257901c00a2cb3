package config

/** The backend's base URL without a trailing slash: the "places.api.url" setting, as ServiceProvider reads it. */
val AppConfig.baseUrl: String
    get() = (System.getProperty("places.api.url") ?: "https://api.service.example").trimEnd('/')
