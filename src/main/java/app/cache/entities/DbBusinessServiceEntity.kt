package app.cache.entities

/**
 * Equality covers every field, so two copies that differ only in updatedAt are not equal.
 */
data class DbBusinessServiceEntity(
    val id: String,
    val name: String,
    val translationKey: String,
    val blacklistedLocales: List<String>?,
    val whitelistedLocales: List<String>?,
    val imageUrl: String,
    val emoji: String,
    val createdAt: Long,
    val updatedAt: Long,
    val v: Long,
    val isDietary: Boolean
)
