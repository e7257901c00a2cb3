package app.auth2

/**
 * Pairs a session token with its user id; equality compares both.
 */
data class V1Auth(
    val token: String,
    val userId: String
)

/** SessionMigrator and UserRepository name the same token and user id pair AuthCredentials. */
typealias AuthCredentials = V1Auth
