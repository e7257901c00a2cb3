package authscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composables of the sign-in screens in the compiled form their restart lambdas call. */
object AuthScreen {

    /** A square of one colour; [color] is the packed value of a Compose Color. */
    @JvmStatic
    fun ColorSwatch(color: Long, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.size(48.dp).background(Color(color.toULong())))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
