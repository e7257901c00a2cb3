package app.menu.items

import app.data.config.EmptyText
import app.data.config.UiText

/**
 * Immutable snapshot for the select-menu screen; change fields through copy.
 */
data class SelectMenuContentState(
    val mode: AddressDao,
    val businessName: UiText,
    val isCreamDream: Boolean,
    val logoImageUrl: String,
    val isFetching: Boolean,
    val rating: String,
    val category: String,
    val priceLevel: String,
    val orderFunctions: List<String>,
    @JvmField val menus: List<MenuItem>,
    val confirmEnabled: Boolean,
) {
    /** The state before the place has loaded: the given mode, nothing to show yet, still fetching. */
    constructor(menuMode: AddressDao) : this(menuMode, EmptyText, false, "", true, "", "", "", emptyList(), emptyList(), false)
}
