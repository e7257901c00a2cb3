/*
 * Fills a lazy list with the sort options. Each row is labelled from its SettingsState, is marked
 * when it equals the current selection, and hands its click to OptionClickLambda with the
 * callback, the option and the selection.
 */
package sortoptions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.review.ui.SettingsState
import app.review.ui.SortOptionRow
import optionclick.OptionClickLambda
import reviewitems.ReviewItemsLambda

/** The sort sheet's rows: one SortOptionRow per option, the [selection] marked. */
class SortOptionsLambda(
    private val options: List<SettingsState>,
    private val selection: MutableState<SettingsState>,
    private val onOptionSelected: ReviewItemsLambda,
    private val index: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One lazy item per option, looked up by position, so an empty list adds no rows.
        scope.items(options.size) { i ->
            val option = options[i]
            // The row reads selection.value, so it recomposes whenever the selection changes.
            SortOptionRow(null, option.label.resolveCompose(), option == selection.value,
                OptionClickLambda(onOptionSelected, option, selection), currentComposer, 0)
        }
    }
}
