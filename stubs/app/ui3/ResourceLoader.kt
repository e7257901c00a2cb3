// Thin adapter: app.ui3.ResourceLoader.imageResource is Compose ui's painterResource in its compiled
// form (composer passed explicitly).
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object ResourceLoader {
    @JvmStatic
    fun imageResource(composer: Composer, id: Int): Painter {
        val read: @Composable () -> Painter = { painterResource(id) }
        return (read as (Composer, Int) -> Painter)(composer, 0)
    }
}
