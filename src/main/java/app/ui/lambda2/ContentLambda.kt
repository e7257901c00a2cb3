/*
 * Forwards its captured layout arguments, together with the composer it receives, to
 * GridLayouts.staggeredGrid and returns Unit. Each invocation repeats that call with the stored
 * change masks after they pass through RecomposeFlags.update.
 */
package app.ui.lambda2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import padding.PaddingSpec
import scroll.ScrollBehavior
import state.RecomposeFlags
import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val labelLike: LayoutStateHolder,
    @JvmField val value: MeasureHolder,
    @JvmField val sizeModifier: Modifier,
    @JvmField val paddingValues: PaddingSpec,
    @JvmField val verticalArrangement: Boolean,
    @JvmField val horizontalAlignment: ScrollBehavior,
    @JvmField val enabled: Boolean,
    @JvmField val glowRadius: Float,
    @JvmField val blurRadius: Float,
    @JvmField val content: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        val composer = composerArg as Composer
        (flags as Number).toInt()
        // Only changed has its lowest bit forced on before the update, so changed 4 becomes 5 and
        // changed 5 stays 5. changed1 is passed to the update as it is.
        val updatedChanged = RecomposeFlags.update(changed or 1)
        val updatedChanged1 = RecomposeFlags.update(changed1)
        GridLayouts.staggeredGrid(
            labelLike,
            value,
            sizeModifier,
            paddingValues,
            verticalArrangement,
            horizontalAlignment,
            enabled,
            glowRadius,
            blurRadius,
            content,
            composer,
            updatedChanged,
            updatedChanged1
        )
        return Unit
    }
}
