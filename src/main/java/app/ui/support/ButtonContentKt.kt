package app.ui.support

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The app's outlined button in compiled form (ComposeDispatchLambda replays it with the composer and flags). */
object ButtonContentKt {
    /** Calls [onClick] while [enabled]; [content] in its row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ButtonContent(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource, content: ComposableLambda, composer: Composer, changed: Int
    ) {
        val button: @Composable () -> Unit = {
            OutlinedButton(onClick, modifier, enabled, contentPadding = contentPadding, interactionSource = interactionSource) {
                content.invoke(this, currentComposer, 0)
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
