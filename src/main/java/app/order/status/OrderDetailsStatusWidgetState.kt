/*
 * Immutable value of three text fields and an integer progress, compared by value.
 */
package app.order.status

import app.data.config.UiText

data class OrderDetailsStatusWidgetState(
    val readyAtHint: UiText,
    val readyAtValue: String,
    val statusText: UiText,
    val progress: Int
)
