package app.cache.entities

/**
 * A data class, so equal title and subtitle make two values equal.
 */
data class DbCashbackVisualisationDto(
    val title: String,
    val subtitle: String,
)
