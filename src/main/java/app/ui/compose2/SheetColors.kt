package app.ui.compose2

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's bottom sheets, read from the current material theme with the composer
 * that the compiled-form callers hold; each is a raw Color value.
 */
object SheetColors {
    @JvmStatic
    fun containerColor(composer: Composer): Long = read(composer) { BottomSheetDefaults.ContainerColor }

    @JvmStatic
    fun dragHandleColor(composer: Composer): Long = read(composer) { MaterialTheme.colorScheme.onSurfaceVariant }

    @JvmStatic
    fun contentColorFor(color: Long, composer: Composer): Long =
        read(composer) { androidx.compose.material3.contentColorFor(Color(color.toULong())) }

    @Suppress("UNCHECKED_CAST")
    private fun read(composer: Composer, color: @Composable () -> Color): Long =
        ((color as (Composer, Int) -> Color)(composer, 0)).value.toLong()
}
