/*
 * Holds a screen slot's modifier, three content lambdas, a key, two further values and two flag
 * words. On invocation it forwards them all unchanged in meaning to renderSlot.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose

import G.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import i0.a_2

internal class ModifierSlotLambda(
    private val modifier: Modifier,
    private val header: Function2<Composer, Int, Unit>,
    private val footer: Function2<Composer, Int, Unit>,
    private val body: Function2<Composer, Int, Unit>,
    private val screenSlotKey: Int,
    private val itemContent: w0_2,
    private val loadingItem: a_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The composer's changed argument is ignored. renderSlot receives the stored changedFlags with
     * the lowest bit set through updateChangedFlags, and defaultFlags passes through as stored.
     */
    override fun invoke(composer: Composer, changed: Int) = renderSlot(
        modifier = modifier,
        header = header,
        footer = footer,
        body = body,
        screenSlotKey = screenSlotKey,
        itemContent = itemContent,
        loadingItem = loadingItem,
        composer = composer,
        updateChangedFlags(changedFlags or 1),
        defaultFlags
    )
}
