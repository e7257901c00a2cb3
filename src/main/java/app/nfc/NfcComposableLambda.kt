/*
 * Stores the arguments of one of four composable calls so that call can be replayed with a
 * Composer. Each secondary constructor fixes the variant and keeps its distinctive argument in
 * content. invoke casts content back to the type that variant expects: 0 calls
 * NfcForegroundEffect, 1 calls d_2.o, 2 calls EventMapper.ChildPlacementItem and 3 calls
 * MenuDaoViews.MenuDaoItem.
 */
package app.nfc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import a0.r
import Q6.d_2
import app.ui.ButtonShape
import app.util.ChildPlacement
import app.util.EventMapper
import app.util.MenuDao
import app.util.MenuDaoViews

class NfcComposableLambda(
    val variant: Int,
    val modifier: Modifier,
    val content: Any?,
    val enabled: Boolean,
    val changedFlags: Int,
    val changedFlags2: Int
) : (Composer, Int) -> Unit {
    constructor(modifier: Modifier, enabled: Boolean, content: () -> Unit, changedFlags: Int, changedFlags2: Int) :
        this(0, modifier, content, enabled, changedFlags, changedFlags2)
    constructor(enabled: Boolean, shape: ButtonShape, modifier: Modifier, changedFlags: Int, changedFlags2: Int) :
        this(1, modifier, shape, enabled, changedFlags, changedFlags2)
    constructor(modifier: Modifier, placement: ChildPlacement, enabled: Boolean, changedFlags: Int, changedFlags2: Int) :
        this(2, modifier, placement, enabled, changedFlags, changedFlags2)
    constructor(menu: MenuDao, enabled: Boolean, modifier: Modifier, changedFlags: Int, changedFlags2: Int) :
        this(3, modifier, menu, enabled, changedFlags, changedFlags2)

    // variant selects which composable is re-invoked on recomposition
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Instead, the stored changedFlags with bit 0 set (for
        // example 6 becomes 7) go through r.a0, and changedFlags2 is passed on unchanged.
        val a0 = r.a0(changedFlags or 1)
        // Variant 0, and any value outside 1–3, takes the else branch.
        when (variant) {
            1 -> d_2.o(enabled, content as ButtonShape, modifier, composer, a0, changedFlags2)
            2 -> EventMapper.ChildPlacementItem(modifier, content as ChildPlacement, enabled, composer, a0, changedFlags2)
            3 -> MenuDaoViews.MenuDaoItem(content as MenuDao, enabled, modifier, composer, a0, changedFlags2)
            else -> NfcForegroundEffect(modifier, enabled, content as () -> Unit, composer, a0, changedFlags2)
        }
    }
}
