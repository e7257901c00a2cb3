package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a business deletes its reviews. The businessId index serves lookups by business and the
 * cascade delete.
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
data class DbReviewEntity(
    @PrimaryKey
    val id: String,
    val businessId: String,
    val userId: String,
    val text: String,
    val showForPlace: Boolean,
    val rating: Double,
    val createdAt: String,
    val updatedAt: String
)
