/*
 * Maps an item to a value. ByEntity returns the entity's placeId, and Businesses returns the same
 * constant string for every item. The private constructor allows only these two.
 */
package app.map

import app.list.state.BusinessUiItem
import business.ui.placeId

class LabelSelector private constructor(
    private val type: Int,
) : (BusinessUiItem) -> Any {
    override fun invoke(item: BusinessUiItem): Any {
        return when (type) {
            0 -> item.entity.placeId
            else -> "Businesses"
        }
    }

    companion object {
        val ByEntity = LabelSelector(0)
        val Businesses = LabelSelector(1)
    }
}
