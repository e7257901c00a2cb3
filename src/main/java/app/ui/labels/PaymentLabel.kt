package app.ui.labels

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/**
 * A payment line's label; a null [modifier] is the plain Modifier and a null [text] shows nothing
 * (compiled form, as ModifierLambda and StringLambda replay it).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PaymentLabel(modifier: Modifier?, text: String?, composer: Composer, changed: Int, defaults: Int) {
    val label: @Composable () -> Unit = { Text(text.orEmpty(), modifier ?: Modifier, style = AppTypography.primaryStyle) }
    (label as (Composer, Int) -> Unit).invoke(composer, 0)
}
