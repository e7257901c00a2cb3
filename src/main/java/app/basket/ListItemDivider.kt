/*
 * A divider row in the basket list, marked by internalId −1 by default.
 */
package app.basket

data class ListItemDivider(
    override val id: String,
    override val internalId: Long = -1,
    override val isPriceLoading: Boolean = false
) : ParsedTag
