package app.basket4

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.basket.model.BasketItemOption

/**
 * Room treats an id of 0 as unset and generates a new key on insert.
 */
@Entity(tableName = "basket_item_option")
data class DbBasketItemOptionEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long = 0,
    @JvmField
    val parentInternalId: Long = 0,
    override val optionsCategoryId: String,
    override val optionId: String,
    override val amount: Int,
    @JvmField
    val price: Int,
    @JvmField
    val adjustedName: String? = null
) : BasketItemOption {
    companion object {
        /** The column that ties an option to its basket item (the item's internal id). */
        const val basketItem = "parentInternalId"
    }
}
