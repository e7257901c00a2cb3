package headers

import Y.invokeComposable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The line drawn above a statistics card's total row, in compiled form. */
object HeaderWidgets {
    @JvmStatic
    fun TotalHeader(modifier: Modifier?, composer: Composer, changed: Int) =
        invokeComposable(composer) { HorizontalDivider(modifier ?: Modifier) }
}
