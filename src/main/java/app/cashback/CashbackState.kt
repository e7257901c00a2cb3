/*
 * Cashback values held both as display texts and as raw integers, with a loading flag.
 */
package app.cashback

import app.data.config.DynamicString
import app.data.config.ResourceText

data class CashbackState(
    val percentDisplayValue: ResourceText,
    val amount: DynamicString,
    val rawAmount: Int,
    val percents: Int,
    val isLoading: Boolean
)
