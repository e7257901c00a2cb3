// Thin adapter: uibase.AlignmentValues are Compose ui's Alignment values the compiled layouts pass:
// a Column's default horizontal alignment (Start) and the pager's vertical alignment (CenterVertically).
package uibase

import androidx.compose.ui.Alignment

object AlignmentValues {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val pagerAlignment: Alignment.Vertical = Alignment.CenterVertically
}
