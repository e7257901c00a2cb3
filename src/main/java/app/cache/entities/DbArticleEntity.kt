package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key: one article id may appear under several businesses, one row per (id, businessId)
 * pair.
 */
@Entity(tableName = "articles", primaryKeys = ["id", "businessId"])
data class DbArticleEntity(
    @ColumnInfo(name = "id") val id: String,

    @ColumnInfo(name = "businessId") val businessId: String,

    @ColumnInfo(name = "title") val title: String,

    @ColumnInfo(name = "description") val description: String,

    @ColumnInfo(name = "mediaLinks") val mediaLinks: List<String>?,

    @ColumnInfo(name = "hidden") val hidden: Boolean,

    @ColumnInfo(name = "createdAt") val createdAt: String,
)
