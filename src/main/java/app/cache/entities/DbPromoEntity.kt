package app.cache.entities

import app.model2.CategoryDto

/**
 * daysOfWeek holds the day names as the DAO decodes them from their JSON column.
 */
data class DbPromoEntity(
    @JvmField
    val id: String,
    @JvmField
    val businessId: String,
    @JvmField
    val emojiPrize: String,
    @JvmField
    val category: CategoryDto,
    @JvmField
    val goalCount: Int,
    @JvmField
    val bonusProduct: String,
    @JvmField
    val bonusQuantity: Int,
    @JvmField
    val status: String,
    @JvmField
    val code: String,
    @JvmField
    val used: Int,
    @JvmField
    val discount: Int,
    @JvmField
    val displayed: Int,
    @JvmField
    val periodFixed: String,
    @JvmField
    val daysOfWeek: List<String>
)
