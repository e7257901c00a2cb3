// Adapter: material3's IconKt under the name the compiled-form code gives it. Icon = Icon(painter,
// contentDescription, modifier, tint), whose JVM name is mangled for the Color parameter; the call
// goes on through Y.MangledCalls with the composer, change flags and default mask given.
package app.payment

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconKt {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        Y.MangledCalls.call("androidx.compose.material3.IconKt", "Icon-ww6aTOc", painter, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
