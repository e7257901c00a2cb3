/*
 * Adapts a flow collector so that each value is cast to a list, filtered by
 * CompositeHelper.filterItemsWithFood with the stored mapper, region and locale, and then
 * forwarded.
 */
package catering

import kotlinx.coroutines.flow.FlowCollector
import app.menu2.CompositeHelper

class CateringCollector internal constructor(
    private val source: FlowCollector<Any?>,
    private val mapper: CompositeHelper,
    private val region: String,
    private val locale: String,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val snapshotList = value as List<Any?>
        source.emit(CompositeHelper.filterItemsWithFood(mapper, region, locale, snapshotList))
    }
}
