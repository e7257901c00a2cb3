package app.flow

import app.checkout.UserActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] with each value mapped by [mode]: 7 takes the awards chosen on a checkout form (UserActions). */
class MappedFlow(private val upstream: Flow<Any?>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (mode) {
                7 -> collector.emit((value as UserActions).selectedAwards)
            }
        }
    }
}
