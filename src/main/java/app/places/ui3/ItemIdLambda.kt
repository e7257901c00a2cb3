/*
 * Supplies each PlaceItem's id as its key in a lazy list.
 */
package app.places.ui3

import app.places.model.PlaceItem

object ItemIdLambda : (PlaceItem) -> Any {
    override fun invoke(it: PlaceItem): Any = it.id
}
