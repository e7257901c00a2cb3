/*
 * Immutable holder of four UiText values, compared and copied by data-class rules.
 */
package app.order.status

import app.data.config.UiText

data class OrderNumberCardUiState(
    val orderTypeText: UiText,
    val orderNoText: UiText,
    val subTitle: UiText,
    val message: UiText
)
