package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared composables of the food cards. */
object ComposeNavigation {
    /** A plain grey rounded box standing where an image goes until one is shown. */
    @Composable
    fun placeholder(modifier: Modifier) {
        Box(modifier.fillMaxSize().background(Color(0xFFE3E6E8), RoundedCornerShape(8.dp)))
    }
}
