/*
 * Holds one filter choice with its id, name, activeSize, filterType and sheetMode, handing
 * sheetMode to ViewStateHolder; equality compares all five fields.
 */
package app.list.state

import app.data.config.ResourceText
import app.filters.FilterType

data class FilterOption(
    val id: String,
    val name: ResourceText,
    val activeSize: Int,
    val filterType: FilterType,
    val sheetMode: AwardResponse,
) : ViewStateHolder(sheetMode) {
    // Text form uses the short option kind "Filter"
    override fun toString(): String =
        "Filter(id=$id, name=$name, activeSize=$activeSize, filterType=$filterType, sheetMode=$sheetMode)"
}
