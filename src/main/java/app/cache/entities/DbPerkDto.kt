package app.cache.entities

/**
 * Visualisation and discount are both nullable, so a perk may have either, both or neither.
 */
data class DbPerkDto(
    val id: String,
    val type: String,
    val name: String,
    val visualisation: CashbackVisualisationDto?,
    val discount: CashbackDiscountDto?
)
