package app.place.aggregate

/**
 * Projection row of a service or diet filter option: the service id, its name (null when the
 * service is not stored) and the user id when the user has the option selected.
 */
data class DbServiceFilterOptionQuery(
    val optionId: String,
    val optionName: String?,
    val userId: String?,
)

/** Projection row of a price filter option: the price level as stored and the selecting user's id. */
data class DbPriceFilterOptionQuery(
    val filterId: String,
    val userId: String?,
)
