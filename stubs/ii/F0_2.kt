// Adapter for kotlinx.coroutines.flow's StateFlowImpl (the class MutableStateFlow() returns) under its
// short name, so Java code can hold it by this name; it hands every call on to a real MutableStateFlow.
package ii

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class F0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** StateFlowImpl.updateState: with no expected value, sets [update]; else compareAndSet. */
    @Suppress("UNCHECKED_CAST")
    fun l(expected: Any?, update: T): Boolean =
        if (expected == null) { value = update; true } else compareAndSet(expected as T, update)
}
