/*
 * Provides three reusable composable content blocks, selected by index, that ignore their first
 * argument: an empty toggle, a fixed-height spacer and a one-line title.
 */
package app.review.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ui.ModifierExtensions
import app.ui.compose2.AppTheme
import app.ui.compose2.PaTextStyles
import app.ui.compose2.PaToggle
import app.ui.res.UiStrings
import app.ui.spacing.Spacers
import Y.invokeComposable

class HeaderLazyItemLambda(private val index: Int) : Function3<Any, Composer, Int, Unit> {

    companion object {
        const val BASE_APP_BAR = 0
        const val LAZY_ITEM_SPACER = 1
        const val LAZY_ITEM_TITLE = 2

        @JvmField
        val baseAppBarContent = HeaderLazyItemLambda(BASE_APP_BAR)

        @JvmField
        val spacerItem = HeaderLazyItemLambda(LAZY_ITEM_SPACER)

        @JvmField
        val titleItem = HeaderLazyItemLambda(LAZY_ITEM_TITLE)
    }

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Skips when the flags masked with 0x51 equal 16 and the composer allows skipping. For
        // example, 18 and 0x51 is 16, so nothing is redrawn, while 17 keeps 17 and recomposes.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        when (index) {
            BASE_APP_BAR -> {
                // Draws the toggle with a zero-size modifier and every optional argument set to
                // zero, null or false.
                PaToggle.drawToggle(ModifierExtensions.sized(Modifier, 0.0f), 0f, null, 0L, 0L, null, false, null, p2, 1573302, 184)
            }
            LAZY_ITEM_SPACER -> {
                // An 80 dp tall, full-width empty box that reserves vertical space.
                invokeComposable(p2) { Box(Modifier.fillMaxWidth(1.0f).height(80.dp)) }
            }
            else -> {
                val modifier = Modifier.padding(16.dp, 0.dp)
                val text = UiStrings.fromResource(p2, 2131952828)
                val style = PaTextStyles.bodyLight.copy(fontSize = 20.sp)
                // The title is cut to one line with an ellipsis and tinted with the theme's
                // content colour. An 8-unit vertical spacer follows it.
                invokeComposable(p2) { Text(
                    text = text,
                    modifier = modifier,
                    color = AppTheme.contentColor(0.0f, p2, 1),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                ) }
                Spacers.VerticalSpacer(8, p2, 6)
            }
        }
    }
}
