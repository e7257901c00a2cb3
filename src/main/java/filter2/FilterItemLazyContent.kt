/*
 * Item-content lambdas for a lazy filter list and an image grid, plus a screen-hosting variant,
 * with behaviour chosen by kind. Kinds 0 and 1 treat items as a List and read the element at the
 * given index. They emit it inside replaceable groups and skip work when the flags say nothing
 * changed. Any other kind treats items as a Function0 and onItemClick as a RouteAction and passes
 * both to ComposeUiHelpers.Screen. The type onItemClick must have depends on kind, so a mismatched
 * pairing fails with a cast exception.
 */
package filter2

import Y.F0_2
import actions.ImageCardContent
import actions.IndexClickAction
import app.nfc.ComposeFunctionAdapter
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import clicks.OptionClickAction
import composables.ComposableLambdas
import dimens.Dimens
import filter.FilterFlowRow
import filter.FilterHeader
import filter.FilterItem
import imagegrid.StaggeredImage
import grid.GridItemScope
import kotlin.jvm.internal.Lambda
import routes.RouteAction
import runtime.ComposerImpl
import app.ui4.ComposeUiHelpers
import shapes.CornerShapes
import widgets.AppUtils

class FilterItemLazyContent(
    @JvmField val items: Any?,
    @JvmField val onItemClick: Function<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                val dirty: Int
                // The low three bits of changed describe itemScope. When the caller leaves them
                // zero, the composer is asked, which sets 4 if the scope changed and 2 if not.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index bits (mask 0x70) get 32 or 16 the same way. Skipping needs the masked
                // flags to equal 146 = 2 + 16 + 128, with the 1, 8, 64 and 512 bits clear.
                // Example: for changed = 128 with an unchanged scope and index, dirty is 130 then
                // 146, so the body is skipped while the composer is skipping.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The index must lie within items; an out-of-range index throws, and an
                    // element that is not a FilterItem fails the cast.
                    val item = (items as List<*>)[index] as FilterItem
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-820862698)
                    // Headers become a section title with 16 top and 8 bottom padding.
                    if (item is FilterHeader) {
                        composerImpl.startReplaceableGroup(-820844657)
                        AppUtils.SectionTitle(6, composerImpl, Modifier.padding(top = 16.dp, bottom = 8.dp), item.title)
                        composerImpl.end(false)
                    } else if (item is FilterFlowRow) {
                        composerImpl.startReplaceableGroup(-820655123)
                        // For this kind onItemClick must be a ComposeFunctionAdapter; the option
                        // click action is built from it, this row's index and the row item.
                        AppUtils.OptionGroup(
                            null,
                            item.options,
                            OptionClickAction(onItemClick as ComposeFunctionAdapter, index, item),
                            composerImpl,
                            64
                        )
                        composerImpl.end(false)
                    } else {
                        // Other FilterItem subtypes open and close an empty group, so they draw
                        // nothing but keep the group nesting balanced.
                        composerImpl.startReplaceableGroup(-820471572)
                        composerImpl.end(false)
                    }
                    // Closes the outer group; each branch has already closed its own inner group.
                    composerImpl.end(false)
                }
                return Unit
            }
            1 -> {
                val itemScope = arg1 as GridItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                var dirty: Int
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // Same flag scheme as kind 0, built in two steps. For changed = 128 with an
                // unchanged scope and index, dirty is 146 and the body may be skipped.
                if ((dirty and 0x2db) == 146 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // For this kind items must be a List of StaggeredImage.
                    val image = (items as List<*>)[index] as StaggeredImage
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1748055774)
                    val modifier = c_2.t(c_2.d(Modifier, 1.0f))
                    val shape = CornerShapes.rounded(Dimens.cardCorner)
                    composerImpl.startReplaceableGroup(1303321580)
                    // For this kind onItemClick must be a Function1; a change of this instance
                    // forces a new click action.
                    val onClick = onItemClick as Function1<*, *>
                    val callbackChanged = composerImpl.changed(onClick)
                    // Index bits 32 mean changed and force a rebuild. Bits 16 mean unchanged,
                    // since 16 xor 48 = 32 is not above 32. Any other setting, such as 64, gives
                    // 64 xor 48 = 112, which is above 32, so the composer is asked about index.
                    val invalid = ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(index)) || (dirty and 0x30) == 32) or callbackChanged
                    var remembered = composerImpl.rememberedValue()
                    // On first composition the slot still holds Composer.Empty, so the action is
                    // created then and stored for reuse by later recompositions.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = IndexClickAction(onClick, index, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val cardClick = remembered as Function0<*>
                    composerImpl.end(false)
                    // The remembered action, the modifier and the rounded shape go to F0_2.c, with
                    // the image content passed as a composable lambda wrapping ImageCardContent.
                    F0_2.c(
                        cardClick, modifier, false, shape, null, null, null, null,
                        ComposableLambdas.composableLambda(composerImpl, 901996832, ImageCardContent(image, 1)),
                        composerImpl, 100663344, 244
                    )
                    composerImpl.end(false)
                }
                return Unit
            }
            else -> {
                // This kind ignores arg1, arg2 and the changed flags and never skips.
                val composer = arg3 as Composer
                val routeAction = onItemClick as RouteAction
                ComposeUiHelpers.Screen(null, items as Function0<*>, routeAction, composer, 0)
                return Unit
            }
        }
    }
}
