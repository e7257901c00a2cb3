package app.menu.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * PLACEHOLDER is one shared lambda, so every list reuses the same footer instance.
 */
object LazyFooterItem {
    /** Empty space shown as the last item of a lazy list. */
    val PLACEHOLDER: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(56.dp))
    }
}
