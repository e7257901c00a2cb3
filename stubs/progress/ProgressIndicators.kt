// Thin adapter: progress.ProgressIndicators is material's CircularProgressIndicator under the name
// the payment sheet's code (payment.ui.AnimatedContentTransition) calls it by.
package progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object ProgressIndicators {
    @Composable
    fun circularProgress(modifier: Modifier, color: Color, strokeWidth: Dp) =
        CircularProgressIndicator(modifier, color, strokeWidth)
}
