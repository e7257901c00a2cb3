// Thin adapter: A0.c_2 is an R8-merged bag (OBFUSCATED-MAP.md, "A0"); k(modifier, composer, changed)
// is the app's list divider, handing on to material3's HorizontalDivider.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package A0

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic fun k(modifier: Modifier?, composer: Composer, changed: Int) {
        val divider: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier) }
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
