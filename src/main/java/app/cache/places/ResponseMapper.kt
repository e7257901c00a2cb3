/*
 * Builds a BusinessData from one paged database result, keeping only the business, its categories
 * and its services; every other list is empty, and settings and coordinates are null.
 */
package app.cache.places

import app.model2.BusinessData
import app.model2.BusinessService
import app.place.aggregate.DbPagedBusinessQueryResult
import app.business.convert.BusinessMapper

class ResponseMapper(private val response: DbPagedBusinessQueryResult) {
    fun map(): BusinessData = BusinessData(
        business = BusinessMapper.toBusiness(response.business),
        settings = null,
        categories = response.categories.mapNotNull { it?.toCategory() },
        services = response.services.map { BusinessService(it.id, it.name, it.emoji, it.isDietary) },
        promos = emptyList(),
        locationCoordinates = null,
        reviews = emptyList(),
        articles = emptyList(),
        events = emptyList(),
        similarBusinesses = emptyList(),
        0,
    )
}
