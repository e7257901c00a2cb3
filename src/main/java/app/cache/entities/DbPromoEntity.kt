package app.cache.entities

import app.model2.CategoryDto

/**
 * daysOfWeek holds untyped, nullable elements, so callers must check each element's type before
 * using it.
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
    val daysOfWeek: List<Any?>
)
