package app.cache.entities

import app.model2.CategoryDto

/**
 * daysOfWeek holds untyped, nullable elements, so callers must check each element's type before
 * using it.
 */
data class DbPromoEntity(
    val id: String,
    val businessId: String,
    val emojiPrize: String,
    val category: CategoryDto,
    val goalCount: Int,
    val bonusProduct: String,
    val bonusQuantity: Int,
    val status: String,
    val code: String,
    val used: Int,
    val discount: Int,
    val displayed: Int,
    val periodFixed: String,
    val daysOfWeek: List<Any?>
)
