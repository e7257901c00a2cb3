package app.avatar

/**
 * Remote-image implementation of [ImageSource].
 */
data class Remote(val url: String) : ImageSource
