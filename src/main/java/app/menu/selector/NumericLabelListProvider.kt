/*
 * Builds a new list of fifteen table items on each call, labelled 101 to 106 and then 201 to 209.
 */
package app.menu.selector

import app.menu.items.TableItem

object NumericLabelListProvider : () -> List<TableItem> {
    override fun invoke(): List<TableItem> {
        return buildList {
            addAll((101..106).map { n -> TableItem(n.toString()) })
            addAll((201..209).map { n -> TableItem(n.toString()) })
        }
    }
}
