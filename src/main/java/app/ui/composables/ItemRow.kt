package app.ui.composables

import rows.RowPosition
import summaryrows.SummaryRow

/** An option chosen for a basket item in the order summary: its name and price text. */
data class ItemRow(
    override val id: String,
    val name: String,
    val price: String,
    override val position: RowPosition,
) : SummaryRow
