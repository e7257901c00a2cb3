/*
 * Defers one of eight composable calls until composition by storing its arguments in seven untyped
 * slots, a flags word and a kind number. A caller builds an instance through one of three
 * constructors. When the runtime invokes it with a composer, invoke switches on kind, casts each
 * slot back to the type that call expects and forwards it. Kinds 0 and 4 first check whether the
 * group can be skipped, while the other branches always call their target with the stored flags.
 * Kind 4 also calls back through the second slot if its layout scope's b value changes while it
 * composes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose

import G.w0_2
import Y.K1_2
import Y.S1_2
import Y.b2_2
import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.ComposeUtils
import app.common.ui.OrderTypeSection
import app.common.ui.PaymentFieldDefaults
import app.ui.compose2.SectionLayouts
import app.menu.MenuItem
import app.menu.actions.MenuActions
import app.menu.events.MenuListener
import app.menu.model.MenuCategory
import app.menu.model.MenuSection
import app.menu.ui.MenuSectionScreen
import app.model.OrderType
import orderlist.ui.OrderItemClickAction
import app.order.item.OrderItemRow
import app.order.state.OrderSectionState
import app.review.model.ReviewListModel
import app.review.ui.FilterState
import app.review.ui.HeaderUiState
import app.review.ui.ReviewListActionLambda
import app.review.ui.ReviewListScreenKt
import app.ui.action.ItemAction
import app.ui.context.ContextAction
import app.ui.field.FieldModel
import app.ui.item.LabeledItem
import app.ui.layout.ConstrainBlock
import app.ui.pager.PagerInsets
import app.ui.resources.StringResources
import app.ui.snackbar.SnackbarHostContent
import i0.a_2
import i0.f_2
import app.ui.lambda3.p_2
import s0.u_2
import x.y_2
import x.z_2
import y.k0_2

// Each kind performs a different composable call; the slots hold that call's captured arguments.
internal class ComposeSlotLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flags: Int,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * Takes kind last and types the second slot as a function, but every value lands in the same
     * slot as with the primary constructor.
     */
    constructor(
        first: Any?,
        second: Function<*>?,
        third: Any?,
        fourth: Any?,
        flags: Int,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        kind: Int
    ) : this(kind, first, second, third, fourth, flags, fifth, sixth, seventh)

    /**
     * Puts flags after the seventh slot and types the fifth as Serializable, and the stored layout
     * still matches the other constructors.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: java.io.Serializable?,
        sixth: Any?,
        seventh: Any?,
        flags: Int,
        kind: Int
    ) : this(kind, first, second, third, fourth, flags, fifth, sixth, seventh)

    /**
     * Fixes kind to 5 and shuffles the arguments into slots: modifier to first, condition to
     * second, state to third, selector to fourth, and enter, exit and content to fifth through
     * seventh. The kind 5 branch undoes this by passing third, fourth, first, fifth, sixth,
     * second, seventh, so its callee receives state, selector, modifier, enter, exit, condition,
     * content.
     */
    constructor(
        state: k0_2?,
        selector: Function1<*, *>?,
        modifier: Modifier?,
        enter: y_2?,
        exit: z_2?,
        condition: Function2<*, *, *>?,
        content: Function3<*, *, *, *>?,
        flags: Int
    ) : this(5, modifier, condition, state, selector, flags, enter, exit, content)

    /**
     * Only kinds 0 and 4 read the changed argument. Every other branch ignores it and uses the
     * flags captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed bits masked with 11 equal 2 and the composer reports skipping,
                // the whole group is skipped and no slot is read or cast.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = (first as Modifier).then(c_2.c)
                    val color = u_2.i
                    // The seventh slot is not passed directly. It is wrapped in
                    // SnackbarHostContent and then passed through f_2.b with a fixed key, and that
                    // result fills the fourth argument position.
                    val snackbarHost = f_2.b(composer, 1160411152, SnackbarHostContent(seventh as b2_2?, 1))
                    // The same color value fills both adjacent color positions, and the stored
                    // flags travel as an ordinary argument, not as the changed bits.
                    K1_2.b(
                        modifier,
                        second as Function2<*, *, *>?,
                        third as Function2<*, *, *>?,
                        snackbarHost,
                        fourth as Function2<*, *, *>?,
                        flags,
                        color,
                        color,
                        fifth as w0_2?,
                        sixth as a_2?,
                        composer,
                        14158848,
                        0
                    )
                }
            }

            // This branch and the later non-skipping branches set the lowest bit of the stored
            // flags before passing them through updateChangedFlags.
            1 -> OrderItemRow.render(
                first as Modifier?,
                second as String?,
                third as String?,
                fourth as String?,
                fifth as String?,
                sixth as String?,
                seventh as OrderItemClickAction?,
                composer,
                updateChangedFlags(flags or 1)
            )

            2 -> OrderTypeSection.render(first as Modifier?, second as String?, third as OrderSectionState?, fourth as OrderType?, fifth as String?, sixth as S1_2?, seventh as Function0<*>?, composer, updateChangedFlags(flags or 1))
            3 -> ReviewListScreenKt.ReviewListScreen(first as HeaderUiState?, second as FilterState?, third as PagerInsets?, fourth as ReviewListModel?, fifth as ReviewListActionLambda?, sixth as ReviewListActionLambda?, seventh as Function0<*>?, composer, updateChangedFlags(flags or 1))
            4 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scope's b value is captured before e() runs, so a different value after
                    // all three children are composed shows the scope changed during this pass.
                    val scope = first as p_2
                    val helpersHashCode = scope.b
                    scope.e()
                    composer.startReplaceableGroup(-831015944)
                    // The three references come from successive c() calls on the same object,
                    // taken in the same order each time this branch runs.
                    val refs = scope.d().x as p_2
                    val headlineRef = refs.c()
                    val fieldRef = refs.c()
                    val itemRef = refs.c()

                    // Each child's constraint block is remembered in its own replaceable group and
                    // is rebuilt only when composer.changed reports its key reference differs or
                    // nothing is stored yet. The headline block is keyed on and built from
                    // fieldRef, the item block from headlineRef, and the field block from itemRef.
                    composer.startReplaceableGroup(1081575139)
                    val fieldRefChanged = composer.changed(fieldRef)
                    var headlineBlock = composer.rememberedValue()
                    if (fieldRefChanged || headlineBlock === Composer.Empty) {
                        headlineBlock = ConstrainBlock(fieldRef, 24)
                        composer.updateRememberedValue(headlineBlock)
                    }
                    composer.endReplaceableGroup()
                    val modifier = p_2.a(Modifier, headlineRef, headlineBlock as Function1<*, *>)
                    // Flags are sliced per child: the headline gets flags and 1008, the labeled
                    // item gets flags and 0xe000, and the field gets (flags shr 6) and 0x70. For
                    // flags 0x1C00 that yields 0, 0 and 0x70.
                    ComposeUtils.headline(flags and 1008, composer, modifier, third as String?, fourth as String?)

                    composer.startReplaceableGroup(1081586073)
                    val headlineRefChanged = composer.changed(headlineRef)
                    var itemBlock = composer.rememberedValue()
                    if (headlineRefChanged || itemBlock === Composer.Empty) {
                        itemBlock = ConstrainBlock(headlineRef, 25)
                        composer.updateRememberedValue(itemBlock)
                    }
                    composer.endReplaceableGroup()
                    LabeledItem.render(
                        p_2.a(Modifier, itemRef, itemBlock as Function1<*, *>),
                        false,
                        StringResources.text(composer, 2131951953),
                        null,
                        fifth as ItemAction?,
                        composer,
                        flags and 0xe000,
                        10
                    )

                    composer.startReplaceableGroup(1081597232)
                    val itemRefChanged = composer.changed(itemRef)
                    var fieldBlock = composer.rememberedValue()
                    if (itemRefChanged || fieldBlock === Composer.Empty) {
                        fieldBlock = ConstrainBlock(itemRef, 26)
                        composer.updateRememberedValue(fieldBlock)
                    }
                    composer.endReplaceableGroup()
                    val fieldModifier = p_2.a(Modifier, fieldRef, fieldBlock as Function1<*, *>)
                    val contextAction = ContextAction(seventh as Context?, 9)
                    PaymentFieldDefaults.field(fieldModifier, sixth as FieldModel?, contextAction, composer, flags shr 6 and 0x70)
                    // This closes the group opened before the references were taken. Every
                    // startReplaceableGroup here needs its matching end, or the composer's group
                    // structure is left unbalanced.
                    composer.endReplaceableGroup()
                    // Helpers changed during composition: notify the owner.
                    if (scope.b != helpersHashCode) {
                        (second as Function0<*>)()
                    }
                }
            }

            5 -> androidx.compose.animation.a_2.a(
                third as k0_2?,
                fourth as Function1<*, *>?,
                first as Modifier?,
                fifth as y_2?,
                sixth as z_2?,
                second as Function2<*, *, *>?,
                seventh as Function3<*, *, *, *>?,
                composer,
                updateChangedFlags(flags or 1)
            )

            // Kind 6 renders payment details. Every kind not matched above, not only 7, falls to
            // the menu section branch below.
            6 -> PaymentFieldDefaults.details(first as Modifier?, second as String?, third as Int?, fourth as String?, fifth as String?, sixth as String?, seventh as SectionLayouts?, composer, updateChangedFlags(flags or 1))
            else -> MenuSectionScreen.render(first as MenuItem?, second as Int?, third as MenuCategory?, fourth as MenuSection?, fifth as String?, sixth as MenuActions?, seventh as MenuListener?, composer, updateChangedFlags(flags or 1))
        }
    }
}
