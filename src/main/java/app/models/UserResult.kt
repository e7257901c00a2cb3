package app.models

/** The session's backend token, as the HTTP client's auth header reads it. */
data class UserResult(val value: String)
