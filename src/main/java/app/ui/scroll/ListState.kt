package app.ui.scroll

/** The scroll state of a lazy list, under the name MainTabContent casts to. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
