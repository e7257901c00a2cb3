package app.flow

import app.business.convert.BusinessMapper
import app.model2.BusinessData
import app.place.aggregate.DbBusinessInfoQueryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored business with its relations as the screens read it: each aggregate [source] emits
 * (PlaceQueryCallable kind 5) mapped to [BusinessData], or null while the business is not stored
 * (the compiled code tells its flows apart by [kind]).
 */
class BusinessDetailsFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<BusinessData?> {
    override suspend fun collect(collector: FlowCollector<BusinessData?>) = source.collect { value ->
        val info = value as DbBusinessInfoQueryResult?
        collector.emit(
            info?.business?.let { business ->
                BusinessMapper.toBusinessDetails(
                    business, info.settings, info.categories, info.services, info.promos, info.reviews,
                    info.articles, info.events, info.similarBusinesses, info.reviewSize,
                )
            },
        )
    }
}
