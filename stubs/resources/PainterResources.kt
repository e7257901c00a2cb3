// Adapter: Compose ui's painterResource (PainterResources_androidKt) under the name the
// compiled-form code gives it, called (by reflection: Kotlin cannot name the file class) with the
// composer the code hands it.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    @JvmStatic
    fun painterResource(composer: Composer, id: Int): Painter =
        Y.MangledCalls.call("androidx.compose.ui.res.PainterResources_androidKt", "painterResource", id, composer, 0) as Painter
}
