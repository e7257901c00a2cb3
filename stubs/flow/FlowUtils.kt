// Adapter: flow.FlowUtils stands for kotlinx.coroutines.flow's StateFlow builders as the Java code names them.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowUtils {
    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
