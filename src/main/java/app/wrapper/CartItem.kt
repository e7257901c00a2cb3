package app.wrapper

import androidx.compose.foundation.lazy.LazyListState

/** The scroll state of the row of category chips that goes with a menu's list. */
typealias CartItem = LazyListState
