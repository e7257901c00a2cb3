package app.ui.composables

import rows.RowPosition
import summaryrows.SummaryRow

/** A basket item in the order summary: how many, its name and its price text. */
data class ItemHeader(
    override val id: String,
    val quantity: Int,
    val name: String,
    val price: String,
    override val position: RowPosition,
) : SummaryRow
