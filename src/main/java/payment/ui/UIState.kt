/*
 * Immutable snapshot of a label, an optional click action and two flags.
 */
package payment.ui

import app.review.share.ShareableItem

data class UIState(
    val label: ShareableItem,
    val onClick: Function0<Unit>?,
    val enabled: Boolean,
    val lockVisible: Boolean,
)
