package app.place.aggregate

/**
 * Projection row; id is never null, while shortName and userId may be.
 */
data class DbCategoryFilterOptionQuery(
    val id: String,
    val shortName: String?,
    val userId: String?,
)
