/*
 * Pairs an adjustment row with its in-card position and reports its id as its type.
 */
package app.checkout

import app.ui.composables.AdjustmentRow
import borders.Alignment2

data class PriceSummary(
    val id: String,
    val inCardPosition: Alignment2,
    val item: AdjustmentRow
) : TypedItem(id) {
    override fun getType(): String = id
}
