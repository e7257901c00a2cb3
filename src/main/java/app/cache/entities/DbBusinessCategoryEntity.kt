/*
 * Maps one row of the "categories" table and turns it into the app's Category model through
 * toCategory. Several columns have names that differ from their properties, and the timestamps are
 * kept as plain numbers.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model2.Category
import java.time.Instant

/**
 * translationKey is stored in column "translationPath" and v in column "version". Renaming a
 * property leaves the stored column unchanged, but changing the name in ColumnInfo changes the
 * table. In toCategory, a null locale list becomes an empty list, and createdAt 1000 becomes an
 * Instant one second after the epoch.
 */
@Entity(tableName = "categories")
data class BusinessCategoryEntity(
    @PrimaryKey
    @JvmField
    @ColumnInfo(name = "id") val id: String,
    @JvmField
    @ColumnInfo(name = "name") val name: String,
    @JvmField
    @ColumnInfo(name = "translationPath") val translationKey: String,
    @JvmField
    @ColumnInfo(name = "blacklistedLocales") val blacklistedLocales: List<String>?,
    @JvmField
    @ColumnInfo(name = "whitelistedLocales") val whitelistedLocales: List<String>?,
    @JvmField
    @ColumnInfo(name = "imageURL") val imageUrl: String,
    @JvmField
    @ColumnInfo(name = "emoji") val emoji: String,
    @JvmField
    @ColumnInfo(name = "createdAt") val createdAt: Long,
    @JvmField
    @ColumnInfo(name = "updatedAt") val updatedAt: Long,
    @JvmField
    @ColumnInfo(name = "version") val v: Long,
) {
    /** The category as the app's model holds it; the timestamps are stored as epoch milliseconds. */
    fun toCategory(): Category = Category(
        id, name, translationKey, blacklistedLocales.orEmpty(), whitelistedLocales.orEmpty(), imageUrl, emoji,
        Instant.ofEpochMilli(createdAt), Instant.ofEpochMilli(updatedAt), v,
    )
}

/** The former name of [BusinessCategoryEntity]. */
typealias DbBusinessCategoryEntity = BusinessCategoryEntity
