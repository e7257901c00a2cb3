// Thin adapter: resources.ResourceDimensions is Compose's dimensionResource (a dimension resource in
// dp), called with the composer the compiled-form code hands it; it hands on to Li.l.A.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ResourceDimensions {
    @JvmStatic
    fun convertPxToDp(composer: Composer, id: Int): Dp = Li.l.A(composer, id).dp
}
