/*
 * Caches reviews by id, each tied to a business, and deleting the business cascades to its
 * reviews.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on businessId serves both the foreign key check on business deletes and queries for
 * one business's reviews.
 */
@Entity(
    tableName = "review",
    foreignKeys = [
        ForeignKey(
            entity = DbBusinessEntity::class,
            parentColumns = ["id"],
            childColumns = ["businessId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["businessId"])
    ]
)
/**
 * createdAt and updatedAt are plain strings, so any ordering by them follows their text form.
 */
data class DbReviewEntity(
    @PrimaryKey
    @JvmField
    val id: String,
    @JvmField
    val businessId: String,
    @JvmField
    val userId: String,
    @JvmField
    val text: String,
    @JvmField
    val showForPlace: Boolean,
    @JvmField
    val rating: Double,
    @JvmField
    val createdAt: String,
    @JvmField
    val updatedAt: String
)
