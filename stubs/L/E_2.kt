// Thin adapter: L.E_2 is androidx.compose.foundation.pager.PagerState.
package L

typealias E_2 = androidx.compose.foundation.pager.PagerState
