/*
 * Packs three composable calls into one (Composer, Int) function. The constructor that is used
 * fixes kid, and invoke forwards the captured flag, target and two ints to a toggle row, link
 * content or an indicator. The changed argument given to invoke is ignored. Instead, the stored
 * int passed in the callee's changed position gets its lowest bit set and goes through
 * ChangedFlags.update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bankaccount.LinkContent
import runtime.ChangedFlags
import ui.Indicators
import ui.ScreenState
import ui.ToggleRows

class ComposeDispatch : (Composer, Int) -> Unit {
    // kid: 0 = toggle row, 1 = link content, 2 = indicator
    val kid: Int
    val target: Any?
    val flag: Boolean
    val param: Int
    val flags: Int

    constructor(modifier: Modifier, flag: Boolean, param: Int, flags: Int) {
        kid = 2
        target = modifier
        this.flag = flag
        this.param = param
        this.flags = flags
    }

    /**
     * This constructor has the same shape as the next one. Kotlin picks between them by the static
     * type of the second argument, ScreenState or a Function0.
     */
    constructor(flag: Boolean, state: ScreenState, param: Int, flags: Int) {
        kid = 1
        this.flag = flag
        target = state
        this.param = param
        this.flags = flags
    }

    constructor(flag: Boolean, onClick: Function0<*>, param: Int, flags: Int) {
        kid = 0
        this.flag = flag
        target = onClick
        this.param = param
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kid) {
            0 -> {
                ToggleRows.toggleRow(flag, target as Function0<*>, composer, ChangedFlags.update(param or 1), flags)
            }
            1 -> {
                // Here the roles swap: flags, not param, is ORed with 1 and passed through update,
                // while param goes in as a plain value. For example, flags 4 becomes 5.
                val updated = ChangedFlags.update(flags or 1)
                LinkContent.render(flag, target as ScreenState, param, composer, updated)
            }
            else -> {
                val updated = ChangedFlags.update(param or 1)
                Indicators.indicator(target as Modifier, flag, composer, updated, flags)
            }
        }
    }
}
