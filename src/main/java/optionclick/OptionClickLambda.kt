package optionclick

import androidx.compose.runtime.MutableState
import app.review.ui.SettingsState

/** A sort option's click: marks [option] as the selection and hands it to [onSelected]. */
class OptionClickLambda(
    private val onSelected: (Any?) -> Unit,
    private val option: SettingsState,
    private val selection: MutableState<SettingsState>,
) : () -> Unit {
    override fun invoke() {
        selection.value = option
        onSelected(option)
    }
}
