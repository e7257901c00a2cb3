// Thin adapter: resources.ResourceDimensions is Compose's dimensionResource (a dimension resource in
// dp), called with the composer the compiled-form code hands it.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ResourceDimensions {
    @JvmStatic
    fun convertPxToDp(composer: Composer, id: Int): Dp {
        val resources = composer.consume(LocalContext).resources
        return (resources.getDimension(id) / resources.displayMetrics.density).dp
    }
}
