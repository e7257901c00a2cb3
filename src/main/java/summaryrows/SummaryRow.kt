package summaryrows

import rows.RowPosition

/** A row of the order summary card (a basket item or one of its options), at its place in the card. */
interface SummaryRow {
    val id: String
    val position: RowPosition
}
