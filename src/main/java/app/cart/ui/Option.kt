/*
 * Holds one option's ids, name, raw and display price, position, type, count limits and current
 * selected count, as a kind of AwardResponse.
 */
package app.cart.ui

import borders.Alignment2

data class Option(
    val id: String,
    val categoryId: String,
    val name: String,
    val rawPrice: Int,
    val displayPrice: String,
    val position: Alignment2,
    val type: ParsedTag,
    val min: Int,
    val max: Int,
    val maxInCategory: Int,
    val selectedCount: Int
) : AwardResponse()
