/*
 * Wraps one of ten composable calls behind a single function object that takes a Composer and
 * flags. A constructor stores up to six untyped captured values, an integer of flags and a kind
 * code. invoke switches on that kind, casts the six values to the parameter types the chosen call
 * expects and forwards them with the composer. The kind must agree with what was captured: a value
 * of the wrong type makes its cast throw ClassCastException when the lambda runs, not when it is
 * built.
 */
package app.bottomsheet

import actions.ActionHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import articles.ArticleContent
import app.article.ui.ArticleDetailsScreenKt
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import composable.ComposableLambda
import filters.FilterState
import kotlin.jvm.internal.Lambda
import layout.ColumnContentScope
import lists.ListState
import maps.MapHolder
import material.ContentInsets
import material.ScaffoldLayouts
import menuitems.MenuItemState
import navigation.Navigator
import nfc.NfcBinding
import reviews.ReviewsState
import runtime.ComposerUtils
import runtime.RuntimeComposer
import saveable.SaveableHolder
import app.ui.screens.ScreensKt
import app.screens2.ScreenUtils
import scroll.ScrollPosition
import selection.SelectionScope
import settings.PersonalSettings
import app.ui3.PaymentUiUtils
import transitions.EnterSpec
import transitions.ExitSpec
import app.util.ParcelAndComposeUtils

/** Composable content lambda; [kind] selects which content it renders with the captured values. */
class ContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. Kinds 0 to 8 have their own branch, and any other value,
     * including the 9 set by the SelectionScope constructor, falls to the last one.
     */
    val kind: Int
    /**
     * Changed-flag bits captured when the lambda was built. Most branches set bit 0 and pass them
     * through updateChangedFlags, while kind 4 forwards them unchanged as the scaffold call's
     * first argument.
     */
    val flags: Int
    /**
     * The six captured arguments are held untyped so one class can serve every kind; invoke gives
     * each its position in the forwarded call.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        flags: Int,
        first: Function2<*, *, *>,
        second: ComposableLambda,
        third: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        fifth: ContentInsets,
        sixth: Function2<*, *, *>,
    ) : super(2) {
        // This constructor fixes the scaffold branch, so its typed parameters match the casts made
        // in branch 4.
        kind = 4
        this.flags = flags
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * In this general form the caller supplies kind directly, and nothing here checks that the six
     * values fit the branch it selects.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        flags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    constructor(
        first: SelectionScope,
        second: Function1<*, *>,
        third: Modifier,
        fourth: EnterSpec,
        fifth: ExitSpec,
        sixth: Function3<*, *, *, *>,
        flags: Int,
    ) : super(2) {
        // Kind 9 has no branch of its own and is served by else in invoke.
        kind = 9
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only branch 4 reads changedFlags; every other branch derives its flags from the captured
        // value and ignores what the caller passed.
        when (kind) {
            0 -> {
                // Bit 0 is set before the update: captured flags of 4 become 5 here, and a value
                // that already has bit 0 set stays the same.
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                PaymentUiUtils.bottomSheetContent(
                    first as ColumnContentScope,
                    second as Navigator,
                    third as ModalBottomSheetState,
                    fourth as SaveableHolder,
                    fifth as SheetBackStackLambda,
                    sixth as SheetBackStackLambda,
                    composer,
                    changed
                )
            }
            1 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ScreenUtils.ReviewsSection(
                    first as Modifier,
                    second as List<*>,
                    third as ReviewsState,
                    fourth as String,
                    fifth as Function0<Unit>,
                    sixth as Function0<Unit>,
                    composer,
                    changed
                )
            }
            2 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ScreensKt.MapAndListScreen(
                    first as Modifier,
                    second as MapAndListViewModel,
                    third as ListState,
                    fourth as MapHolder,
                    fifth as NfcBinding,
                    sixth as FilterState,
                    composer,
                    changed
                )
            }
            3 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ScreenUtils.MenuDetailsContent(
                    first as Modifier,
                    second as MenuDetailsViewModel,
                    third as MenuItemState,
                    fourth as String,
                    fifth as Function1<Any?, Unit>,
                    sixth as Function2<Any?, Any?, Unit>,
                    composer,
                    changed
                )
            }
            4 -> {
                // Skips only when the low two bits of changedFlags equal 2 and the composer
                // reports skipping. For example, changedFlags 6 gives 6 and 3 = 2, so it can skip,
                // while changedFlags 7 gives 3 and always recomposes.
                if ((changedFlags and 3) == 2 && (composer as RuntimeComposer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes 0 as the trailing flags instead of a derived value, unlike the other
                    // branches.
                    ScaffoldLayouts.scaffoldLayout(
                        flags,
                        first as Function2<Composer, Int, Unit>,
                        second as ComposableLambda,
                        third as Function2<Composer, Int, Unit>,
                        fourth as Function2<Composer, Int, Unit>,
                        fifth as ContentInsets,
                        sixth as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                }
            }
            5 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ScreensKt.PersonalSettingsContent(
                    first as Modifier,
                    second as List<*>,
                    third as String,
                    fourth as PersonalSettings,
                    fifth as Function1<Any?, Unit>,
                    sixth as Function0<Unit>,
                    composer,
                    changed
                )
            }
            // The captured ComposableLambda is itself the callee and the other five values are its
            // arguments. Here bit 0 is set after updateChangedFlags rather than before, so flags
            // of 4 become updateChangedFlags(4) or 1.
            6 -> {
                (first as ComposableLambda).invoke(second, third, fourth, fifth, sixth, composer, ComposerUtils.updateChangedFlags(flags) or 1)
            }
            7 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ArticleDetailsScreenKt.ArticleBody(
                    first as Modifier,
                    second as ListState,
                    third as ScrollPosition,
                    fourth as ArticleContent,
                    fifth as ActionHandler,
                    sixth as Function1<Any?, Unit>,
                    composer,
                    changed
                )
            }
            8 -> {
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                ParcelAndComposeUtils.ComposeTabRow(
                    first as SelectionScope,
                    second as Modifier,
                    third as Function1<Any?, Any?>,
                    fourth as Alignment,
                    fifth as Function1<Any?, Any?>,
                    sixth as ComposableLambda,
                    composer,
                    changed
                )
            }
            else -> {
                // Reached for kind 9 and for any kind not listed above; the casts follow the
                // SelectionScope constructor's parameter order.
                val changed = ComposerUtils.updateChangedFlags(flags or 1)
                androidx.compose.animation.a_2.e(
                    first as SelectionScope,
                    second as Function1<Any?, Any?>,
                    third as Modifier,
                    fourth as EnterSpec,
                    fifth as ExitSpec,
                    sixth as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    changed
                )
            }
        }
    }
}
