/*
 * Pairs a user id string with its SessionType.
 */
package state

import app.model2.SessionType

data class PlacesUserId(
    val id: String,
    val sessionType: SessionType
)
