/*
 * Turns a lazy-list argument into a key object according to type. Most types treat the argument as
 * an index into items and wrap that element, some together with the index itself.
 */
package app.menu.ui

import app.cards.CardKey
import app.cells.CellKey
import app.credentials.CredentialResult
import app.entries.EntryKey
import app.food.FoodItemKey
import app.rows.RowKey
import app.tiles.TileKey

/** Key and content-type selectors for lazy list items, chosen by [type]. */
class ItemLambdaSelector(val type: Int, val items: List<Any?>) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when(type){
            2 -> FoodItemKey(items[(arg as Number).toInt()])
            // For example, type 4 with argument 3 gives RowKey(3, items[3]).
            4 -> {
                val idx = (arg as Number).toInt()
                RowKey(idx, items[idx])
            }
            8 -> {
                val idx = (arg as Number).toInt()
                EntryKey(idx, items[idx])
            }
            11 -> {
                val idx = (arg as Number).toInt()
                CellKey(idx, items[idx])
            }
            13 -> {
                // Type 13 takes a String id and returns the first item whose CredentialResult id
                // matches, or null; any element before the match that is not a CredentialResult
                // fails the cast.
                val id = arg as String
                items.firstOrNull { (it as CredentialResult).id == id }
            }
            17 -> {
                val idx = (arg as Number).toInt()
                TileKey(idx, items[idx])
            }
            20 -> CardKey(items[(arg as Number).toInt()])
            else -> {
                items[(arg as Number).toInt()]
                null
            }
        }
    }

}
