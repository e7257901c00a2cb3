package menu

import app.data.config.UiText
import rows.RowPosition

/** A section title in the account menu's list. */
data class SectionEntry(val id: Int, val title: UiText)

/** A tappable row of the account menu: its icon, title, the item it opens and its place in its group. */
data class RowEntry(
    val id: Int,
    val iconRes: Int,
    val title: UiText,
    val item: ProfileItem,
    val position: RowPosition,
    val subtitle: UiText,
)
