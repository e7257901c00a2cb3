// Helper of the Qe.f_2 adapter: Font(resId, weight, style) has a value-class parameter whose JVM
// name Java can't call.
package Qe

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object FontCalls {
    @JvmStatic fun font(resId: Int, weight: FontWeight, style: Int): Font = Font(resId, weight, FontStyle(style))
}
