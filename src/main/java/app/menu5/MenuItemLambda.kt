/*
 * Wraps a ProgressBar call in a (Composer, Int) function object that keeps its arguments. On each
 * call it passes the stored changed flags, with bit 1 set, through updateChangedFlags.
 */
package app.menu5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ui.ProgressBar

class MenuItemLambda(
    val modifier: Modifier,
    val item: MenuItemUiState,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ProgressBar(
            modifier,
            item,
            horizontalPadding,
            verticalPadding,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
