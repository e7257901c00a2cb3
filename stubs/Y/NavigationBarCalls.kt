// Thin adapter: material3's NavigationBar in compiled form (app.main.MainNavBarContent): composer and
// change flags passed, colours as raw Longs, the row content a composable lambda. A 0 colour or
// elevation and a null modifier or insets take material3's defaults. Hands on to material3's
// NavigationBar inside a composable lambda invoked with the given composer.
package Y

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun NavigationBar(
    modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets?,
    content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int
) = invokeComposable(composer) {
    val container = if (containerColor == 0L) NavigationBarDefaults.containerColor else Color(containerColor.toULong())
    androidx.compose.material3.NavigationBar(
        modifier = modifier ?: Modifier,
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        tonalElevation = if (tonalElevation == 0f) NavigationBarDefaults.Elevation else tonalElevation.dp,
        windowInsets = windowInsets ?: NavigationBarDefaults.windowInsets,
    ) { content(this, currentComposer, 0) }
}
