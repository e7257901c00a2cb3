package app.ui.composables

import app.data.config.UiText
import borders.Alignment2
import rows.RowPosition

/* The order screen's item rows in the form the order details state builds them: a unit price text beside the line total, and the card position. */

private fun Alignment2.rowPosition(): RowPosition = if (this == Alignment2.Occupy) RowPosition.Bottom else RowPosition.valueOf(name)

/** An item's header row: [quantity] × [name] at [price] (the line total); [unitPrice] ("each") is not shown in the row. */
fun ItemHeader(id: String, quantity: Int, name: String, unitPrice: UiText, price: String, position: Alignment2): ItemHeader =
    ItemHeader(id, quantity, name, price, position.rowPosition())

/** A modifier row under an item: [name] at [price]; [unitPrice] ("each") is not shown in the row. */
fun ItemRow(id: String, name: String, unitPrice: UiText, price: String, position: Alignment2): ItemRow =
    ItemRow(id, name, price, position.rowPosition())
