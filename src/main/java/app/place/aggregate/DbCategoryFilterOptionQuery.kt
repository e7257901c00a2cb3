package app.place.aggregate

/**
 * Projection row; categoryId is never null, while shortName and userId may be.
 */
data class DbCategoryFilterOptionQuery(
    val categoryId: String,
    val shortName: String?,
    val userId: String?,
)
