/*
 * Stores the arguments of one of four composable calls and replays that call when invoked as a
 * function of a Composer and an Int. Each of the four constructors fixes kind and fills the shared
 * untyped slots content, items, values and callback with arguments of its own types. invoke
 * switches on kind, casts each slot back to the type that constructor stored, and calls the
 * matching composable. kind is set only in the constructors, so the casts in each branch line up
 * with what was stored for that kind.
 */
package app.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.image2.ImageRepository
import app.ui.util.ComposeHelpers.ClickableList
import app.ui.util2.ComposeUtils.PaymentMethodsContent

class ScreenLambda : Function2<Composer?, Int, Unit> {
    // Selects which composable this lambda re-invokes.
    val kind: Int
    val modifier: Modifier
    /**
     * content, items, values and callback take different types for each kind; for example, content
     * is a ScreenState for kind 0 but an ExitTransition for kind 2.
     */
    val content: Any?
    val enabled: Boolean
    val items: Any?
    val values: Any?
    val callback: Any?
    val changedFlags: Int
    /**
     * Both flag integers are fixed at construction and never change afterward.
     */
    val changedDefault: Int

    override fun invoke(p0: Composer?, p1: Int) {
        when (kind) {
            // The first three branches set the lowest bit of changedFlags with or 1, pass it
            // through updateChangedFlags, and forward changedDefault unchanged.
            0 -> ScreenSection(
                `values` as Function0<Unit>,
                modifier,
                enabled,
                `content` as ScreenState,
                `items` as ScreenData,
                `callback` as ComposableLambda,
                p0,
                updateChangedFlags(changedFlags or 1),
                changedDefault
            )

            1 -> ClickableList(
                modifier,
                `content` as ItemState,
                enabled,
                `items` as List<*>,
                `values` as Function0<Unit>,
                `callback` as Function1<Any?, Unit>,
                p0,
                updateChangedFlags(changedFlags or 1),
                changedDefault
            )

            // Here enabled is the visibility flag, values and content are the enter and exit
            // transitions, and items is the String passed fifth.
            2 -> AnimatedVisibility(
                enabled,
                modifier,
                `values` as EnterTransition,
                `content` as ExitTransition,
                `items` as String,
                `callback` as Function3<Any?, Composer?, Int, Unit>,
                p0,
                updateChangedFlags(changedFlags or 1),
                changedDefault
            )

            else -> PaymentMethodsContent(
                `values` as List<*>,
                changedFlags,
                enabled,
                `content` as Function1<Any?, Unit>,
                `items` as ImageRepository,
                modifier,
                `callback` as ItemState,
                p0,
                updateChangedFlags(changedDefault or 1)
            )
        }
    }

    /**
     * Builds the kind 3 case for PaymentMethodsContent. In that branch changedFlags is passed as
     * an ordinary second argument, while changedDefault is the value that gets the lowest bit set
     * and goes through updateChangedFlags.
     */
    constructor(
        `values`: List<*>,
        changedFlags: Int,
        enabled: Boolean,
        `content`: Function1<Any?, Unit>,
        `items`: ImageRepository,
        modifier: Modifier,
        `callback`: ItemState,
        changedDefault: Int
    ) {
        kind = 3
        this.modifier = modifier
        this.enabled = enabled
        this.values = `values`
        this.content = `content`
        this.items = `items`
        this.callback = `callback`
        this.changedFlags = changedFlags
        this.changedDefault = changedDefault
    }

    /**
     * Builds the kind 1 case for ClickableList; its parameter types (a Modifier first, then an
     * ItemState) tell this overload apart from the other three.
     */
    constructor(
        modifier: Modifier,
        `content`: ItemState,
        enabled: Boolean,
        `items`: List<*>,
        `values`: Function0<Unit>,
        `callback`: Function1<Any?, Unit>,
        changedFlags: Int,
        changedDefault: Int
    ) {
        this.kind = 1
        this.modifier = modifier
        this.enabled = enabled
        this.values = `values`
        this.content = `content`
        this.items = `items`
        this.callback = callback
        this.changedFlags = changedFlags
        this.changedDefault = changedDefault
    }

    /**
     * Builds the kind 0 case for ScreenSection; values is the Function0 passed first, and callback
     * is the ComposableLambda passed sixth.
     */
    constructor(
        `values`: Function0<Unit>,
        modifier: Modifier,
        enabled: Boolean,
        `content`: ScreenState,
        `items`: ScreenData,
        `callback`: ComposableLambda,
        changedFlags: Int,
        changedDefault: Int
    ) {
        this.kind = 0
        this.modifier = modifier
        this.enabled = enabled
        this.values = `values`
        this.content = `content`
        this.items = `items`
        this.callback = `callback`
        this.changedFlags = changedFlags
        this.changedDefault = changedDefault
    }

    /**
     * Builds the kind 2 case for AnimatedVisibility; callback is the three-argument content
     * function taking a scope, a Composer and flags.
     */
    constructor(
        enabled: Boolean,
        modifier: Modifier,
        `values`: EnterTransition,
        `content`: ExitTransition,
        `items`: String,
        `callback`: Function3<Any?, Composer?, Int, Unit>,
        changedFlags: Int,
        changedDefault: Int
    ) {
        this.kind = 2
        this.modifier = modifier
        this.enabled = enabled
        this.values = `values`
        this.content = `content`
        this.items = `items`
        this.callback = `callback`
        this.changedFlags = changedFlags
        this.changedDefault = changedDefault
    }
}
