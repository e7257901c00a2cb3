// Thin adapter: layoutsupport.SpacerUi.Gap is foundation-layout's Spacer in its compiled form.
package layoutsupport

import Y.invokeComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerUi {
    @JvmStatic
    fun Gap(modifier: Modifier, composer: Composer, changed: Int) = invokeComposable(composer) { Spacer(modifier) }
}
