package widgets

import Y.invokeComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp in compiled form. */
object Spacers {
    @JvmStatic
    fun VerticalSpace(height: Float, composer: Composer, changed: Int) =
        invokeComposable(composer) { Spacer(Modifier.height(height.dp)) }
}
