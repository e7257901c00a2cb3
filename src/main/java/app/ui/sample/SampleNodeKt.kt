/*
 * Holds one static function that composes a centred text filling all its space, in a composer the
 * caller supplies.
 */
package app.ui.sample

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import theme.AppTypography

/** A screen-filling box with [text] at its centre (compiled form, as DispatchingContent replays it). */
object SampleNodeKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun compositeScreen(changed: Int, composer: Composer, modifier: Modifier, text: String) {
        // fillMaxSize is added after the caller's modifier, so the box always takes all the space
        // the parent allows.
        val content: @Composable () -> Unit = {
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text, style = AppTypography.body) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
