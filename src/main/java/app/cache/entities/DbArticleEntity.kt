/*
 * Maps one row of the "articles" table, which holds an article's text, its optional media links, a
 * hidden flag and its creation time as a string.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key joins id with businessId, so the same article id may appear once under each business,
 * but never twice under one.
 */
@Entity(tableName = "articles", primaryKeys = ["id", "businessId"])
data class ArticleEntity(
    @JvmField
    @ColumnInfo(name = "id") val id: String,

    @JvmField
    @ColumnInfo(name = "businessId") val businessId: String,

    @JvmField
    @ColumnInfo(name = "title") val title: String,

    @JvmField
    @ColumnInfo(name = "description") val description: String,

    @JvmField
    @ColumnInfo(name = "mediaLinks") val mediaLinks: List<String>?,

    @JvmField
    @ColumnInfo(name = "hidden") val hidden: Boolean,

    @JvmField
    @ColumnInfo(name = "createdAt") val createdAt: String,
)

/** The former name of [ArticleEntity]. */
typealias DbArticleEntity = ArticleEntity
