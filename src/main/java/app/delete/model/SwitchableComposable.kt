/*
 * Binds a variant and an integer argument into a composable that can be stored and invoked later.
 */
package app.delete.model

import androidx.compose.runtime.Composable
import app.common.ui.VerticalSpacer
import app.ui3.DeleteAccountText
import app.ui3.TextFromResource
import app.util.ResourceContent

class SwitchableComposable(private val variant: Int, private val value: Int) {
    @Composable
    operator fun invoke() {
        val v = value
        // Variants 0 to 2 pass the value to their named composable; any other value renders
        // VerticalSpacer with it.
        when (variant) {
            0    -> TextFromResource(v)
            1    -> DeleteAccountText(v)
            2    -> ResourceContent(v)
            else -> VerticalSpacer(v)
        }
    }
}
