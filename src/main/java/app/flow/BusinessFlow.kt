package app.flow

import app.business.convert.BusinessMapper
import app.cache.entities.DbBusinessEntity
import app.model2.Business
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored business as the screens read it: each row [source] emits (or null) mapped to the
 * app's [Business] (the compiled code tells its flows apart by [kind]).
 */
class BusinessFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Business?> {
    override suspend fun collect(collector: FlowCollector<Business?>) =
        source.collect { collector.emit((it as DbBusinessEntity?)?.let(BusinessMapper::toBusiness)) }
}
