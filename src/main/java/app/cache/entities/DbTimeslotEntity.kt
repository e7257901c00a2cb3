package app.cache.entities

import kotlinx.serialization.Serializable

/**
 * This is not a Room table. Its property names are the serialized field names.
 */
@Serializable
data class DbTimeslotEntity(
    @JvmField
    val start: String,
    @JvmField
    val end: String,
    @JvmField
    val available: Boolean
) {
    // A slot created without an availability flag counts as available.
    constructor(start: String, end: String) : this(start, end, true)
}
