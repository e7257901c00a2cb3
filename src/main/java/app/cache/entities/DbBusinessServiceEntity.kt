/*
 * Holds one cached business service record as an immutable value that is compared field by field.
 */
package app.cache.entities

/**
 * Both locale lists may be null, unlike the never-null lists of DbBusinessEntity.
 */
data class DbBusinessServiceEntity(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val translationKey: String,
    @JvmField
    val blacklistedLocales: List<String>?,
    @JvmField
    val whitelistedLocales: List<String>?,
    @JvmField
    val imageUrl: String,
    @JvmField
    val emoji: String,
    @JvmField
    val createdAt: Long,
    @JvmField
    val updatedAt: Long,
    @JvmField
    val v: Long,
    @JvmField
    val isDietary: Boolean
)
