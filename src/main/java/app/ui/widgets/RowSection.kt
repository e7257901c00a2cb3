package app.ui.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.selection.ComposeHelpers

/** The title and subtitle of a row section. */
class RowSectionItem(val title: String, val subtitle: String)

/**
 * A row section (compiled form, as ArgsLambda replays it): [item]'s title and subtitle over a
 * choice of [count] numbered chips, [selectedIndex] marked, [onChange] called with the chosen
 * index; [focusRequester] can move focus to it.
 */
@Suppress("UNUSED_PARAMETER")
fun rowSection(item: RowSectionItem, enabled: Boolean, count: Int, modifier: Modifier, onChange: (Int) -> Unit, selectedIndex: Int, style: Int, focusRequester: FocusRequester, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.selectionRow(modifier.focusRequester(focusRequester), item.title, item.subtitle, enabled, count, selectedIndex, style, onChange, composer, 0, 0)
