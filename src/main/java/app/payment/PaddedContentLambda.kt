/*
 * Renders the stored content inside a Box whose modifier comes from padding(modifier, padding),
 * handing ProvideContentWithStyle the stored color and the current LocalAppTypography text style.
 */
package app.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PaddedContentLambda(
    private val padding: Float,
    private val color: Long,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        val modifier: Modifier = padding(modifier, padding)
        Box(modifier = modifier) {
            val textStyle = LocalAppTypography.current.textStyle
            ProvideContentWithStyle(color, textStyle, content)
        }
    }
}
