package app.business

import app.business.convert.BusinessMapper
import app.model2.Business
import app.place.aggregate.DbBusinessInfoQueryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored place with its relations (BusinessDataSource.observeBusiness) as the menu screen reads
 * it: the place itself, or null while it is not stored. Stands for variant 2 of the merged
 * orderlist.ui.OrderListFlow, which stays out of the build.
 */
class BusinessRowsFlow(val source: Flow<Any?>, private val kind: Int) : Flow<Business?> {
    override suspend fun collect(collector: FlowCollector<Business?>) =
        source.collect { collector.emit((it as DbBusinessInfoQueryResult?)?.business?.let(BusinessMapper::toBusiness)) }
}
