/*
 * Immutable menu record; orderFunctions is a List<*>, so its elements read only as Any?.
 */
package app.food2

import app.menu.LineCategory

data class DbMenuEntity(
    val internalId: Long,
    val id: String,
    val enabled: Boolean,
    val businessId: String,
    val name: String,
    val orderFunctions: List<*>,
    val type: LineCategory
)
