/*
 * Draws one of two card bodies inside a column scope, chosen by which public constructor built the
 * instance. Mode 0 passes the item list, a spacing value read from backgroundColor and a
 * SheetActionLambda built from the click, sheet and trailing values to
 * PaymentUiUtils.swipeableList. Mode 1 lays out a stacked screen from four strings: headline text,
 * a "pending order" image, body text, a step indicator fed peekHeight, and a constraint layout
 * whose content is CardConstraintContent built from the trailing string. The constructor fixes
 * which fields are non-null, and invoke casts them on that basis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import a0.*

import androidx.compose.runtime.Composer
import app.ui.compose2.AppColors
import app.components.TextStyles
import app.content.CardConstraintContent
import app.layout.MeasurerLambda
import app.order.StepIndicator
import app.sheet.SheetActionLambda
import app.spacing.Spacers
import app.text.StaggeredText
import app.util.ImageResources
import app.ui3.PaymentUiUtils

class ScaffoldCardContent private constructor(
    private val mode: Int,
    private val peekHeight: Int,
    private val items: List<Any?>?,
    private val onCardClick: Any?,
    private val sheetContent: Y.S1_2?,
    private val trailingContent: Any?,
    private val backgroundColor: Any?
) : Function3<G.C_2, Composer, Int, Unit> {
    /**
     * Only the mode-1 constructor sets these four strings; under mode 0 they stay null and are not
     * read.
     */
    private var arg2: String? = null
    private var arg3: String? = null
    private var arg4: String? = null
    private var arg5: String? = null

    /**
     * Mode-0 constructor. Its arguments are kept in Any? fields and cast back to their declared
     * types in invoke, and here trailingContent is a function.
     */
    constructor(
        peekHeight: Int,
        items: List<Any?>,
        backgroundColor: a0.V,
        onCardClick: ki.e_2,
        sheetContent: Y.S1_2,
        trailingContent: () -> Unit
    ) : this(0, peekHeight, items, onCardClick, sheetContent, trailingContent, backgroundColor)

    /**
     * Mode-1 constructor. Items, onCardClick, sheetContent and backgroundColor are null, and
     * trailingContent holds a String that invoke later passes to CardConstraintContent.
     */
    constructor(
        peekHeight: Int,
        arg2: String,
        arg3: String,
        arg4: String,
        arg5: String,
        trailingContent: String
    ) : this(1, peekHeight, null, null, null, trailingContent, null) {
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }

    override fun invoke(columnScope: G.C_2, composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                if ((flags and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // The spacing is whatever k() returns on backgroundColor. The click, sheet and
                    // trailing values are bundled into one SheetActionLambda with mode 1, so the
                    // list receives a single handler.
                    val spacing = (backgroundColor as a0.Z_2).k()
                    val onItemClick = SheetActionLambda(
                        onCardClick as ki.e_2,
                        sheetContent as Y.S1_2,
                        trailingContent as Function0<*>,
                        1
                    )
                    // peekHeight goes in the third slot, the one ScaffoldWrapper fills from its
                    // columns field, and the first slot, which holds a modifier in
                    // ScaffoldWrapper, is null here.
                    PaymentUiUtils.swipeableList(
                        null,
                        spacing,
                        peekHeight,
                        items as List<*>,
                        onItemClick,
                        composer,
                        4096,
                        1
                    )
                }
            }
            else -> {
                // This is the same check as in AppBarContent. With flags 16 and g(columnScope)
                // false, changed becomes 18 and the early return below is taken if G() is true;
                // with g true it becomes 20 and the body is drawn.
                val changed = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as a0.o_2).g(columnScope)) 4 else 2)
                } else {
                    flags
                }
                if ((changed and 0x5b) == 18 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                Spacers.vertical(20, composer, 6)
                val baseModifier = m0.n_2.a
                val horizontalPadding = 20f
                val headlineModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, horizontalPadding, 0.0f, 2)
                // These casts rely on the mode-1 constructor having run. arg2 to arg4 feed the
                // headline, and arg5 feeds the body text further down.
                StaggeredText(headlineModifier, arg2 as String, arg3 as String, arg4 as String, composer, 6)
                Spacers.vertical(24, composer, 6)
                val imageModifier = (columnScope as G.D_2).b(baseModifier, m0.b_2.J)
                // The drawable resource id and the content description are fixed; only the
                // modifier depends on the column scope.
                Qe.f_2.j(
                    ImageResources.painter(composer, 2131231134),
                    "pending order",
                    imageModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                val textStyle = TextStyles.body
                val textColor = AppColors.primaryText(0.0f, composer, 1)
                val textModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, horizontalPadding, 0.0f, 2)
                val textAlign = a1.i_2(3)
                Y.G2_2.b(
                    arg5 as String, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign,
                    0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016
                )
                Spacers.vertical(16, composer, 6)
                // peekHeight is the step indicator's fourth argument, and 0 is its second.
                StepIndicator.draw(
                    androidx.compose.foundation.layout.a_2.m(baseModifier, horizontalPadding, 0.0f, 2),
                    0,
                    composer,
                    peekHeight,
                    6
                )
                Spacers.vertical(16, composer, 6)
                // Built from c_2.d with 1.0f, then c_2.t, then a_2.m with the same 20f used for
                // the headline, body and step indicator rows.
                val layoutModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    ),
                    horizontalPadding,
                    0.0f,
                    2
                )
                val composerImpl = composer as a0.o_2
                // Remembered measurer, layout scope and remeasure flag for the constraint layout.
                val rememberedMeasurer = y.j_2.b(composerImpl, -270267587, -3687241)
                val empty = a0.k_2.a
                // The read value is compared with a0.k_2.a, held in empty. On a match a helper
                // creates a new measurer; otherwise the read value is reused.
                val measurerValue = if (rememberedMeasurer == empty) {
                    io.intercom.android.sdk.activities.a_2.f(composerImpl)
                } else {
                    rememberedMeasurer
                }
                composerImpl.u(false)
                val measurer = measurerValue as i1.t_2
                composerImpl.Z(-3687241)
                val rememberedScope = composerImpl.O()
                val scopeValue = if (rememberedScope == empty) {
                    io.intercom.android.sdk.activities.a_2.e(composerImpl)
                } else {
                    rememberedScope
                }
                composerImpl.u(false)
                val layoutScope = scopeValue as i1.p_2
                composerImpl.Z(-3687241)
                // Unlike the measurer and scope, the remeasure state is created with a0.r.O(false,
                // a0.P_2.A) and passed to l0 right after creation. Each of the three reads is
                // followed by u(false), and they run in this fixed order.
                var remeasureState = composerImpl.O()
                if (remeasureState == empty) {
                    remeasureState = a0.r.O(false, a0.P_2.A)
                    composerImpl.l0(remeasureState)
                }
                composerImpl.u(false)
                // f0 returns a pair. The first half becomes the measure policy, and the second
                // becomes the remeasure callback given to CardConstraintContent, so both derive
                // from the same layoutScope, remeasure state and measurer.
                val policyAndRemeasure = bh.f0_2.f0(layoutScope, remeasureState as a0.W_2, measurer, composerImpl)
                val measurePolicy = policyAndRemeasure.first as F0.J_2
                val remeasure = policyAndRemeasure.second as Function0<*>
                // The layout's modifier wraps layoutModifier with MeasurerLambda(measurer, 11)
                // through N0.l.a, so the same measurer reaches both the modifier and the measure
                // policy. The content is CardConstraintContent mode 1 under key -819894182.
                F0.Z_2.a(
                    N0.l.a(layoutModifier, false, MeasurerLambda(measurer, 11)),
                    i0.f_2.b(
                        composerImpl,
                        -819894182,
                        CardConstraintContent(layoutScope, remeasure, trailingContent as String, 1)
                    ),
                    measurePolicy,
                    composerImpl,
                    48
                )
                composerImpl.u(false)
            }
        }
    }
}
