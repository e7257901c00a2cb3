/*
 * Restart lambda for TextLabel (kind 0) and Y3.q_2.e (any other kind). The constructors copy their
 * arguments into the shared fields in different orders, and invoke casts them back. The changed
 * ints also sit differently: kind 0 uses headFlags and midFlags with tailFlags as default, while
 * kind 1 uses midFlags and tailFlags, so the low-bit restart marker moves with them.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.sections.TextLabel
import kotlin.jvm.internal.Lambda

// Restart lambda shared by two composables; kind selects which one is recomposed
class ComposableWrapper private constructor(
    val kind: Int,
    val modifier: Modifier?,
    val primary: Any?,
    val secondary: Any?,
    val stateHolder: Any?,
    val placement: Any?,
    val amount: Float,
    val label: String?,
    val extra: Any?,
    val transform: ((Any?) -> Any?)?,
    val decoration: Any?,
    val content: ComposableLambda?,
    val headFlags: Int,
    val midFlags: Int,
    val tailFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 0 keeps three modifiers in modifier, primary and secondary, and passes state, padding,
     * spacing, text and onClick through stateHolder, placement, amount, label and extra.
     */
    constructor(
        modifier: Modifier?,
        modifier1: Modifier?,
        modifier2: Modifier?,
        state: L.E_2?,
        padding: G.i0_2?,
        spacing: Float,
        text: String?,
        onClick: (() -> Unit)?,
        itemKey: ((Any?) -> Any?)?,
        body: Function3<*, *, *, *>?,
        content: ComposableLambda?,
        changed: Int,
        changed1: Int,
        default: Int
    ) : this(
        0, modifier, modifier1, modifier2, state, padding, spacing, text, onClick, itemKey, body, content,
        changed, changed1, default
    )

    /**
     * Kind 1 places its arguments loosely: imageLoader goes in secondary, onState in stateHolder,
     * alignment in placement, alpha in amount, contentDescription in label, scale in extra,
     * colorFilter in decoration, and filterQuality, an Int, in headFlags.
     */
    constructor(
        model: Any?,
        contentDescription: String?,
        imageLoader: X3.f_2?,
        modifier: Modifier?,
        transform: ((Any?) -> Any?)?,
        onState: ((Any?) -> Any?)?,
        alignment: Alignment?,
        scale: ContentScale?,
        alpha: Float,
        colorFilter: s0.v_2?,
        filterQuality: Int,
        content: ComposableLambda?,
        changed: Int,
        changed1: Int
    ) : this(
        1, modifier, model, imageLoader, onState, alignment, alpha, contentDescription, scale, transform,
        colorFilter, content, filterQuality, changed, changed1
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val changedFlags = updateChangedFlags(headFlags or 1)
                val changedFlags1 = updateChangedFlags(midFlags)
                TextLabel(
                    modifier, primary as Modifier?, secondary as Modifier?, stateHolder as L.E_2?,
                    placement as G.i0_2?, amount, label, extra as (() -> Unit)?, transform,
                    decoration as Function3<Any?, Any?, Any?, Any?>?, content, composer, changedFlags,
                    changedFlags1, tailFlags
                )
            }
            else -> {
                // For this kind, headFlags carries filterQuality and is passed as an ordinary
                // argument, not as flags.
                val changedFlags = updateChangedFlags(midFlags or 1)
                val changedFlags1 = updateChangedFlags(tailFlags)
                Y3.q_2.e(
                    primary, label, secondary as X3.f_2?, modifier, transform, stateHolder as ((Any?) -> Any?)?,
                    placement as Alignment?, extra as ContentScale?, amount, decoration as s0.v_2?, headFlags,
                    content, composer, changedFlags, changedFlags1
                )
            }
        }
    }
}
