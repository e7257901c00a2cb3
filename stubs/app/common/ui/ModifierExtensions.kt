// Thin adapter: app.common.ui.ModifierExtensions.sized is foundation's Modifier.fillMaxWidth in
// compiled form; the 0 fraction the compiled call passes is its default slot (the whole width).
package app.common.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object ModifierExtensions {
    @JvmStatic fun sized(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxWidth(if (fraction == 0f) 1f else fraction)
}
