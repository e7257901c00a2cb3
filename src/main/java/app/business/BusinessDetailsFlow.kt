package app.business

import app.business.convert.BusinessMapper
import app.place.aggregate.DbBusinessInfoQueryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A place's cached rows as its details: the rule of the merged app.flow.FlowMapper's mode 28 (that
 * file stays out of the build). A missing row gives null.
 */
internal fun Flow<Any?>.asBusinessDetails(): Flow<Any?> = map { data ->
    val info = data as DbBusinessInfoQueryResult?
    info?.business?.let { business ->
        BusinessMapper.toBusinessDetails(business, info.settings, info.categories, info.services, info.promos,
            info.reviews, info.articles, info.events, info.similarBusinesses, info.reviewSize)
    }
}
