package app.list.state

import app.data.config.ResourceText
import app.filters.FilterType

/**
 * isActive is part of equality, so the same toggle on and off compares unequal.
 */
data class ToggleOption(
    val id: String,
    val name: ResourceText,
    val filterType: FilterType,
    val isActive: Boolean,
) : ViewStateHolder(AwardResponse.Simple) {
    // Text form uses the short option kind "Toggle"
    override fun toString(): String =
        "Toggle(id=$id, name=$name, filterType=$filterType, isActive=$isActive)"
}
