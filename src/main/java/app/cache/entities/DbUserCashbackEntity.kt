package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cashbacks"
)
/**
 * Keyed by userId, so one cashback row per user. perk may be null.
 */
data class DbUserCashbackEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val userId: String,

    @ColumnInfo(name = "amount_formatted") val amountFormatted: String,

    @ColumnInfo(name = "amount") val amount: Int,

    @ColumnInfo(name = "perk") val perk: DbPerkDto?,

    @ColumnInfo(name = "createdAt") val createdAt: String,

    @ColumnInfo(name = "updatedAt") val updatedAt: String,
)
