// Adapter: flows.FlowUtils stands for kotlinx.coroutines.flow's terminal operators as the compiled
// collectors call them (collectLatest(flow, action)).
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object FlowUtils {
    @JvmStatic
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
