package app.place.aggregate

import app.cache.entities.BusinessCategoryEntity
import app.cache.entities.CrossRefPagedBusinesses
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbBusinessServiceEntity

/**
 * One row of the paged businesses query (PlaceDetailsQuery): the page's cross-ref, null when the
 * row has none, and its business (the query joins businesses, so every row has one) with that
 * business's categories and services.
 */
data class DbPagedBusinessQueryResult(
    val crossRef: CrossRefPagedBusinesses?,
    val business: DbBusinessEntity,
    val categories: List<BusinessCategoryEntity>,
    val services: List<DbBusinessServiceEntity>,
)
