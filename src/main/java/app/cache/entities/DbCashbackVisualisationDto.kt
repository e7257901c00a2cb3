package app.cache.entities

/**
 * A data class, so equal title and subtitle make two values equal.
 */
data class CashbackVisualisationDto(
    @JvmField
    val title: String,
    @JvmField
    val subtitle: String,
)

/** The former name of [CashbackVisualisationDto]. */
typealias DbCashbackVisualisationDto = CashbackVisualisationDto
