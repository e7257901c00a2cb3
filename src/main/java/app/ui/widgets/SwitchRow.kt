package app.ui.widgets

import Y.invokeComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A row's action button in compiled form: [label] in [style] while [expanded], a "+" otherwise;
 * calls [onClick]. [outlined] keeps the caller's flag.
 */
fun SwitchRow(
    modifier: Modifier, contentModifier: Modifier, outlined: Boolean, expanded: Boolean, label: String, style: TextStyle,
    onClick: () -> Unit, composer: Composer, changed: Int
) = invokeComposable(composer) {
    Box(modifier, contentAlignment = Alignment.BottomEnd) {
        Button(onClick, contentModifier) { Text(if (expanded) label else "+", style = style) }
    }
}
