package app.models

/**
 * The stored session's backend token; empty when there is no session.
 */
class UserResult(val value: String)
