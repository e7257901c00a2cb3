package app.review.ui

/** The nested-scroll connection that shows the header again after a fling. */
typealias ReviewListNestedScrollConnection = ScrollFlagConnection

/** The review list's sort state (the chosen option and the options). */
typealias ReviewListUiState = listing.FilterState
