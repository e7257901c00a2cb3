// Thin adapter: H.E_2 is androidx.compose.foundation.lazy.LazyListState.
package H

typealias E_2 = androidx.compose.foundation.lazy.LazyListState
