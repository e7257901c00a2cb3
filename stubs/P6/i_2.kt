// Thin adapter: P6.i_2 is an R8-merged bag (OBFUSCATED-MAP.md: gms.maps slot, "+BAG"); W(composer)
// is isSystemInDarkTheme(); C(value, min) is coerceAtLeast.
@file:Suppress("ClassName")

package P6

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import Y.MangledCalls
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(composer: Composer): Boolean {
        val dark: @Composable () -> Boolean = { isSystemInDarkTheme() }
        return (dark as (Composer, Int) -> Boolean)(composer, 0)
    }

    @JvmStatic
    fun C(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    @JvmStatic
    fun c(
        expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material.AndroidMenu_androidKt", "DropdownMenu", expanded, onDismissRequest, modifier,
            offset, scrollState, properties, content, composer, changed, default
        )
    }

    /**
     * The app's filled button (a member of the bag, written here: ComposeDispatchLambda calls it
     * in compiled form): calls [onClick] while [enabled], [content] in its row.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun e(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource, content: ComposableLambda, composer: Composer, changed: Int
    ) {
        val button: @Composable () -> Unit = {
            Button(onClick, modifier, enabled, contentPadding = contentPadding, interactionSource = interactionSource) {
                content.invoke(this, currentComposer, 0)
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
