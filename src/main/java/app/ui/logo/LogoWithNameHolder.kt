/*
 * Draws a name beside a round 32dp badge that holds its first letter. The drawing sits in a plain
 * function that takes the composer and change flags as arguments instead of being @Composable.
 */
package app.ui.logo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** A name beside its round logo, the name's initial (compiled form, as DispatchingContent replays it). */
object LogoWithNameHolder {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun logoWithName(changed: Int, composer: Composer, modifier: Modifier, name: String) {
        // The layout is built as a composable lambda and cast to (Composer, Int) so that it runs
        // on the given composer; changed is unused and 0 is passed.
        val content: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(32.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
                    // take(1) leaves the badge blank for an empty name; "café" shows "C".
                    Text(name.take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary, style = AppTypography.labelStyle)
                }
                Text(name, Modifier.padding(start = 8.dp), style = AppTypography.title)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
