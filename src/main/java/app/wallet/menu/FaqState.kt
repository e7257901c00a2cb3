/*
 * Holds one FAQ entry's id, its title and body texts, and whether it is expanded.
 */
package app.wallet.menu

import app.data.config.UiText

internal data class FaqState(
    val id: Long,
    val title: UiText,
    val body: UiText,
    val isExpanded: Boolean,
)
