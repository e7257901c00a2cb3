// Adapter: flows.FlowUtils stands for kotlinx.coroutines.flow's terminal operators as the compiled
// collectors call them: collectLatest(flow, action), distinctUntilChanged(flow).
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowUtils {
    @JvmStatic
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
