/*
 * Builds a lazy-list item lambda that draws a section header for an order field. Kind 0 adds a 12
 * dp gap above and keeps the field's expanded flag. Any other kind shows the header collapsed with
 * no gap. Both branches pass an empty query and forward the same click handler.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import input.InputText

fun ItemHeaderContent(
    kind: Int,
    order: FormTextFieldUiState,
    onClick: OnItemClick,
): @Composable LazyItemScope.() -> Unit {
    return {
        when (kind) {
            0 -> {
                VerticalSpacer(height = 12.dp)
                SectionHeader(
                    title = order.title.asString(),
                    expanded = order.expanded,
                    query = InputText(""),
                    onClick = onClick,
                )
            }

            else -> {
                SectionHeader(
                    title = order.title.asString(),
                    expanded = false,
                    query = InputText(""),
                    onClick = onClick,
                )
            }
        }
    }
}
