package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/**
 * Compiling copies of the members of the merged bag app.util.UiHelpers (UiHelpers.kt, not built)
 * that built files call: a vertical gap (source form), and two text widgets in compiled form
 * (changed flags, composer, modifier, text) as DispatchingContent replays them.
 */
object UiHelpers {
    /** A vertical gap of [spacing] dp (the app's VerticalSpacer). */
    @Composable
    fun VerticalSpacer(spacing: Int) = app.ui.spacer.VerticalSpacer(androidx.compose.ui.unit.Dp(spacing.toFloat()))

    /** A block of body text, 16dp from the sides. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun textBlock(changed: Int, composer: Composer, modifier: Modifier, text: String) {
        val content: @Composable () -> Unit = { Text(text, modifier.padding(horizontal = 16.dp), style = AppTypography.body) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** An outlined (secondary) button labelled [text]; its callers give it no action, so it is shown disabled. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun secondaryButton(changed: Int, composer: Composer, modifier: Modifier, text: String) {
        val content: @Composable () -> Unit = { OutlinedButton(onClick = {}, modifier = modifier, enabled = false) { Text(text) } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The anchor's linkTo with a margin in dp (0 when bit 2 of [mask] is set), as constraint blocks call it. */
    @JvmStatic
    fun addAnchor(anchorable: androidx.constraintlayout.compose.HorizontalAnchorable, anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        HorizontalConstraints.addAnchor(anchorable, anchor, margin, mask)

    @JvmStatic
    fun addAnchor(anchorable: androidx.constraintlayout.compose.VerticalAnchorable, anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor, margin: Float = 0f, mask: Int = 0) =
        HorizontalConstraints.addAnchor(anchorable, anchor, margin, mask)

    /** The anchor's linkTo with a margin in dp (0 when bit 2 of [mask] is set), as the onboarding constraint blocks call it. */
    @JvmStatic
    fun linkHorizontal(anchorable: androidx.constraintlayout.compose.HorizontalAnchorable, anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f, mask: Int = 0) =
        HorizontalConstraints.linkHorizontal(anchorable, anchor, margin, mask)

    /** Whether the app holds the runtime [permission] (app.common.hasPermission). */
    @JvmStatic
    fun hasPermission(context: android.content.Context, permission: String?): Boolean =
        app.common.hasPermission(context, permission!!)
}
