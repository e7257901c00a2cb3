/*
 * Renders one fixed string resource as small-style text in the app's text colour. Because it is an
 * object with an operator invoke, callers use it like a composable function: TextButtonContent().
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import app.ui.compose2.small
import app.ui.compose2.textColor

object TextButtonContent {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(2131951673),
            color = AppColors.textColor(),
            style = PaTextStyles.typography.small,
        )
    }
}
