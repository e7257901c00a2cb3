package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] (the compiled code wraps several flows in this one class, told apart by
 * [kind]); UserRepository's kind 1 hands on each value of the source as it is.
 */
class CardOwner<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(collector)
}
