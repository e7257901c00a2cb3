/*
 * Row-scoped label content for buttons, chosen by variant and shared through two companion
 * instances. Variant 0 draws one string resource in a theme color with the default text role's
 * style. Any other variant draws a different string resource with Text's defaults.
 */
package payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import navigation.ComposeNavigation
import theme.TextRole
import theme.ThemeAccess

internal class TextButtonOrButtonContent(
    private val variant: Int,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (variant == 0) {
            val label = ComposeNavigation.getString(currentComposer, 2131953151)
            val labelColor = MaterialTheme.colors.c()
            // The color keeps its hue from the theme but takes its alpha from the current
            // LocalContentAlpha. A lower content alpha from the surrounding provider therefore
            // dims this label.
            Text(
                text = label,
                color = labelColor.copy(alpha = LocalContentAlpha.current),
                style = ThemeAccess.textStyle(TextRole.default, currentComposer),
            )
        } else {
            Text(ComposeNavigation.getString(currentComposer, 2131953006))
        }
    }

    companion object {
        @JvmField
        val TextButtonLabel = TextButtonOrButtonContent(0)

        @JvmField
        val ButtonLabel = TextButtonOrButtonContent(1)
    }
}
