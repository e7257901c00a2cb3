// Adapter for kotlinx.coroutines.flow's FlowKt / StateFlowKt functions under their short name:
// c(value) = MutableStateFlow(value).
package ii

import kotlinx.coroutines.flow.Flow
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
}
