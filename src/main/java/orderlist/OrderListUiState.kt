package orderlist

/** The order list's state as OrderListViewModel names it: the rows and how far the fetch has got. */
typealias OrderListUiState = orderlist.ui.OrderListScreenUiState
