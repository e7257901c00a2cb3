// Adapter: flow.FlowUtils stands for kotlinx.coroutines.flow's functions as the compiled code names
// them (flows.FlowUtils of other files is the same bag): mutableStateFlow(value), collectLatest(flow, action).
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

object FlowUtils {
    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
