/*
 * Room entity storing one basket item.
 */
package app.basket4

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.basket.model.BasketItem

/**
 * Each basket holds at most one row per itemId, whatever its optionsHash; internalId is stored in
 * column id and is not part of the key.
 */
@Entity(tableName = "basket_item", primaryKeys = ["basketId", "itemId"])
data class DbBasketItemEntity(
    @ColumnInfo(name = "id")
    @JvmField
    val internalId: Long = 0,
    @JvmField
    val basketId: String,
    override val itemId: String,
    override val amount: Int,
    @JvmField
    val optionsHash: Int,
    @JvmField
    val adjustedPrice: Int? = null,
) : BasketItem
