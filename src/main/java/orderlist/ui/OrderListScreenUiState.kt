/*
 * Pairs the list rows to render with the current fetch state.
 */
package orderlist.ui

import result.FetchState

data class OrderListScreenUiState(val items: List<OrderListItem>, val fetchState: FetchState)
