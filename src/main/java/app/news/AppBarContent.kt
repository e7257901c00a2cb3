/*
 * Holds a composable block, run with a p_2 receiver, that draws one PaToggle with mostly null,
 * zero or false arguments.
 */
package app.news

import androidx.compose.runtime.Composable
import app.ui.compose2.PaToggle
import androidx.compose.runtime.currentComposer
import i1.p_2

object AppBarContent {
    val content: @Composable p_2.() -> Unit = {
        PaToggle.drawToggle(null, 0f, null, 0L, 0L, null, false, null, currentComposer, 0, 0xF9)
    }
}
