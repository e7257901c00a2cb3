package app.search.ui

import app.model2.AddressEntity

/**
 * Display strings for one row. parent keeps the underlying AddressEntity.
 */
data class LocationUiItem(
    @JvmField val title: String,
    @JvmField val subTitle: String,
    val isSelected: Boolean,
    @JvmField val parent: AddressEntity,
) {
    /** The address the row stands for, as the search reads it. */
    val domainModel: AddressEntity get() = parent
}
