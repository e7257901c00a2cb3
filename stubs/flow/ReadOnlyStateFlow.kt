// Adapter for kotlinx.coroutines.flow's ReadonlyStateFlow under this name: a read-only view of a
// state flow (what asStateFlow() returns).
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
