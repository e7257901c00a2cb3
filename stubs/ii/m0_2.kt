// Adapter for kotlinx.coroutines.flow's ReadonlyStateFlow under its short name: a read-only view of a
// state flow (what asStateFlow() returns).
package ii

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class m0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
