package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns differ from property names: translationKey is "translationPath" and v is "version".
 * Queries must use the column names.
 */
@Entity(tableName = "categories")
data class DbBusinessCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "translationPath") val translationKey: String,
    @ColumnInfo(name = "blacklistedLocales") val blacklistedLocales: List<String>?,
    @ColumnInfo(name = "whitelistedLocales") val whitelistedLocales: List<String>?,
    @ColumnInfo(name = "imageURL") val imageUrl: String,
    @ColumnInfo(name = "emoji") val emoji: String,
    @ColumnInfo(name = "createdAt") val createdAt: Long,
    @ColumnInfo(name = "updatedAt") val updatedAt: Long,
    @ColumnInfo(name = "version") val v: Long,
)
