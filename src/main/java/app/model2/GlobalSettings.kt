package app.model2

/**
 * Settings holder: an id, a Float cashback percentage, and two perk ids.
 */
data class GlobalSettings(
    val id: String,
    val globalCashbackPercentage: Float,
    val perkIdGbp: String,
    val perkIdSar: String
)
