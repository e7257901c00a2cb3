/*
 * Maps one row of the "cashbacks" table, which holds a user's cashback amount as a number and as
 * preformatted text, along with an optional perk.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cashbacks"
)
/**
 * The key is the user id in column "id", so each user has at most one cashback row. perk is stored
 * whole in one column and may be null.
 */
data class UserCashbackEntity(
    @PrimaryKey
    @JvmField
    @ColumnInfo(name = "id") val userId: String,

    @JvmField
    @ColumnInfo(name = "amount_formatted") val amountFormatted: String,

    @JvmField
    @ColumnInfo(name = "amount") val amount: Int,

    @JvmField
    @ColumnInfo(name = "perk") val perk: DbPerkDto?,

    @JvmField
    @ColumnInfo(name = "createdAt") val createdAt: String,

    @JvmField
    @ColumnInfo(name = "updatedAt") val updatedAt: String,
)

/** The former name of [UserCashbackEntity]. */
typealias DbUserCashbackEntity = UserCashbackEntity
