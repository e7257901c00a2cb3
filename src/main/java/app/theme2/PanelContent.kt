/*
 * Repeats a GooglePayButton call from arguments captured at construction, forwarding the Composer
 * it is invoked with. The file-level suppression lets the code reference members the compiler
 * would otherwise treat as not visible, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ui.GooglePayButton
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Re-invokes GooglePayButton with the captured arguments when its scope recomposes.
class PanelContent(
    private val onClick: () -> Unit,
    private val title: String,
    private val modifier: Modifier,
    private val config: ThemeMode,
    private val colors: BasketItemDeleteCallable,
    private val elevation: Float,
    private val enabled: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags passed on come from the captured changed value, not from the Int argument. Its
        // lowest bit is set (4 becomes 5, and 5 stays 5) before it goes through
        // updateChangedFlags.
        GooglePayButton(onClick, title, modifier, config, colors, elevation, enabled, p1, updateChangedFlags(changed or 1))
    }
}
