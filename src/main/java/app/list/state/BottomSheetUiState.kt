/*
 * Bottom sheet state: a filter widget mode plus optional filter and sort widget configs.
 */
package app.list.state

import app.sort.model.SortWidgetConfig
import filter2.FilterWidgetConfig

data class BottomSheetUiState(
    val mode: FilterWidgetMode,
    val filterWidgetConfig: FilterWidgetConfig?,
    val sortWidgetConfig: SortWidgetConfig?
)
