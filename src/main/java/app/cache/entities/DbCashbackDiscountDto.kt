package app.cache.entities

/**
 * A data class, so equal field values make two discounts compare equal.
 */
data class DbCashbackDiscountDto(
    val redemption: Int,
    val currency: String,
    val max: Int,
    val min: Int
)
