package app.basket4

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.basket.model.BasketItem

/**
 * The key is basketId plus itemId, so one row per item per basket; internalId fills column id.
 */
@Entity(tableName = "basket_item", primaryKeys = ["basketId", "itemId"])
data class DbBasketItemEntity(
    @ColumnInfo(name = "id")
    val internalId: Long = 0,
    val basketId: String,
    override val itemId: String,
    override val amount: Int,
    val optionsHash: Int,
    val adjustedPrice: Int? = null,
) : BasketItem
