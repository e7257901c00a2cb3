package app.state

/** The scroll state of the checkout list (brought back to the top when the order can't go on). */
typealias ItemState = androidx.compose.foundation.lazy.LazyListState
