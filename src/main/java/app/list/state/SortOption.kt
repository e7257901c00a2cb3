package app.list.state

import app.data.config.ResourceText
import app.data.config.UiText

/**
 * Always built with AwardResponse.Simple, so no sheet mode can be chosen.
 */
data class SortOption(
    val name: ResourceText,
    val activeName: UiText,
) : ViewStateHolder(AwardResponse.Simple) {
    // Text form uses the short option kind "Sort"
    override fun toString(): String =
        "Sort(name=$name, activeName=$activeName)"
}
