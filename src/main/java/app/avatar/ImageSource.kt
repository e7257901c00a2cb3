package app.avatar

/** Where the user's avatar image is read from: a cached file, a URL, or nowhere. */
sealed interface ImageSource

/** The user has no avatar. */
object NoAvatarSource : ImageSource
