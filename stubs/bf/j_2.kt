// Thin adapter: bf.j_2 is an R8-merged bag; v(height, composer, changed) is the app's vertical
// spacer of the given height in dp.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package bf

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmStatic fun v(height: Float, composer: Composer, changed: Int) {
        val spacer: @Composable () -> Unit = { Spacer(Modifier.height(height.dp)) }
        (spacer as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun v(height: Int, composer: Composer, changed: Int) = v(height.toFloat(), composer, changed)
}
