// Adapter: material3's ProgressIndicatorKt under the name the compiled-form code gives it.
// Circular = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), whose
// JVM name is mangled for its value-class parameters; the call goes on through Y.MangledCalls.
package app.payment

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LoadingIndicator {
    @JvmStatic
    fun Circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        Y.MangledCalls.call("androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w",
            modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
    }
}
