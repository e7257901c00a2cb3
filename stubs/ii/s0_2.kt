// Adapter for kotlinx.coroutines.flow's FlowKt / StateFlowKt functions under their short name:
// c(value) = MutableStateFlow(value); p = distinctUntilChangedBy, j = combine (three flows).
package ii

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

object s0_2 {
    @JvmStatic
    fun <T> c(value: T): F0_2<T> = F0_2(value)

    /** o(flow) = distinctUntilChanged(). */
    @JvmStatic
    fun <T> o(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** q(flow, count) = drop(count). */
    @JvmStatic
    fun <T> q(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

    /** p(flow, selector) = distinctUntilChangedBy(selector). */
    @JvmStatic
    fun <T> p(flow: Flow<T>, selector: (T) -> Any?): Flow<T> = flow.distinctUntilChangedBy(selector)

    /** j(a, b, c, transform) = combine(a, b, c, transform). */
    @JvmStatic
    fun <A, B, C, R> j(a: Flow<A>, b: Flow<B>, c: Flow<C>, transform: suspend (A, B, C) -> R): Flow<R> = combine(a, b, c, transform)
}
