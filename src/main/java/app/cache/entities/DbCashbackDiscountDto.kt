/*
 * Holds a cashback discount as an immutable value, also reachable through its older Db-prefixed
 * alias.
 */
package app.cache.entities

data class CashbackDiscountDto(
    @JvmField
    val redemption: Int,
    @JvmField
    val currency: String,
    @JvmField
    val max: Int,
    @JvmField
    val min: Int
)

/** The former name of [CashbackDiscountDto]. */
typealias DbCashbackDiscountDto = CashbackDiscountDto
