package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography

/** Text widgets in compiled form (ModifierLambda and StringLambda replay them with the composer and flags). */
object UiHelpers {
    /** A full-width row holding [text], wrapped onto as many lines as it needs; null shows nothing. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun wrapRow(modifier: Modifier?, text: String?, composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)) { Text(text.orEmpty(), style = AppTypography.body, softWrap = true) }
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The small centred note at the foot of a payment sheet. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun PaymentSheetFooter(modifier: Modifier, text: String, composer: Composer, changed: Int, defaults: Int) {
        val footer: @Composable () -> Unit = {
            Text(text, modifier.fillMaxWidth().padding(16.dp), style = AppTypography.caption, textAlign = TextAlign.Center)
        }
        (footer as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
