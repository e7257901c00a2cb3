/*
 * Holds a perk whose visualisation and discount parts may each be null.
 */
package app.cache.entities

data class DbPerkDto(
    @JvmField
    val id: String,
    @JvmField
    val type: String,
    @JvmField
    val name: String,
    @JvmField
    val visualisation: CashbackVisualisationDto?,
    @JvmField
    val discount: CashbackDiscountDto?
)
