package app.model2

/**
 * Generated equals and hashCode compare type, userId and token together.
 */
data class PlacesSession(val type: SessionType, val userId: String, val token: String) {
    /** The user's id, under the name the wallet's coroutines read. */
    val id: String get() = userId
}
