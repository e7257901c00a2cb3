package payment.ui

import Y.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.AppIconButton

/** The row's leading chip: the back arrow that calls the given action, in compiled form. */
object ChipRow {
    @JvmStatic
    fun Content(onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { AppIconButton(Modifier, 0, 2131231031, onClick) }
}
