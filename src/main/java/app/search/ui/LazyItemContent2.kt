/*
 * Composable lazy-list item that passes its two flags and the event holder on to
 * LocationOptionsSection, with null as the first argument.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.places.ui2.SearchFieldEvents
import app.screens2.LocationOptionsSection

/**
 * Lazy項目のコンテンツを表示するコンポーザブル。
 * SearchFieldEventsを使用して項目を表示します。
 */
@Composable
fun LazyItemScope.LazyItemContent2(
    flow: Boolean,
    currentDateData: Boolean,
    cartItemData: SearchFieldEvents
) {
    LocationOptionsSection(null, flow, currentDateData, cartItemData)
}
