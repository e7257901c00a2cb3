/*
 * Renders one of many screen pieces, or runs one of a few callbacks, from a single invoke. The
 * branch is picked by switchId, and captured and extra hold the two values that branch casts to
 * its own types. Most branches take o2 as the Composer and o3 as an int flag value. Branch 24
 * instead takes two strings and an int, and branch 27 takes a span style and a start/end range.
 * Most branches return Unit, while 1, 20 and 23 return the value they build. Stored values are
 * reused: impl.O() is read, a new value is built when it is the sentinel empty or impl.g flags a
 * key, and that new value goes to l0.
 */
package app.actions3

import a0.*

import P.s0_2
import S.Q2_2
import Y.F0_2
import Y.G0_2
import Y.G2_2
import Y.H0_2
import a0.P0_2
import a0.v0_2
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import availability.Availability
import borders.BorderPosition
import business.BusinessCardState
import business.FilterState
import carousel.CarouselSection
import checkout.CheckoutSummary
import com.jalbenia.tech.business.details.promo.PromoListViewModel
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import app.data.config.ResourceText
import components.SelectableChip
import designsystem.DividerColor
import designsystem.LinkButton
import designsystem.MinButtonHeight
import designsystem.PrimaryTextColor
import designsystem.SurfaceColor
import details.DetailsState
import documents.DocumentsSection
import dropdown.MenuOption
import events.BusinessCardActions
import filters.FilterOption
import help.HelpContent
import images.RemoteImage
import invoice.InvoiceDetails
import kotlin.jvm.internal.Lambda
import listsections.SectionDivider
import listsections.SectionItemListener
import maplist.MapAndListState
import menu.MenuButtonState
import menubuttons.MenuButtonsState
import modifiers.bordered
import optionmodel.Option
import optionmodel.OptionsListener
import optionmodel.OptionsScreenState
import options.FilterBar
import options.ItemsColumn
import options.OptionItem
import options.OptionsSection
import app.model.OrderType
import payment.PaymentOptionRow
import payment.SavedPaymentMethodLabel
import app.payment2.PaymentMethod
import promo.PromoHeader
import promo.PromoHeaderHeight
import promo.PromoListState
import receipts.HeaderTrailing
import receipts.ReceiptsActions
import receipts.ReceiptsState
import sections.SectionGrid
import sections.SectionHeader
import sections.SectionItems
import sheet.SheetHeader
import subscription.ToggleRowState
import thumbnail.ThumbnailHeight
import thumbnail.ThumbnailWidth
import toggles.ToggleRow
import widgets.UnavailableOverlay
import widgets.VerticalSpace
import y.n0_2

// Several composable lambdas share this class; switchId selects which body runs.
class ScreenContentLambda(
    @JvmField val captured: Any?,
    @JvmField val switchId: Int,
    @JvmField val extra: Any?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * Builds the switchId 10 instance: the summary becomes captured and the callback becomes
     * extra. The callback must also be a Lambda subclass or this cast throws, and case 10 later
     * casts extra back to Lambda and then to Function0.
     */
    constructor(summary: CheckoutSummary, function: Function0<*>) : this(summary, 10, function as Lambda<*>)
    /**
     * Builds the switchId 11 instance from a toggle row state and a one-argument callback. Case 11
     * recasts extra to Lambda and passes it to Ci.u_2 as a Function1, so the value must satisfy
     * both types.
     */
    constructor(state: ToggleRowState, function: Function1<*, *>) : this(state, 11, function as Lambda<*>)
    /**
     * Builds the switchId 22 instance. The list must hold FilterOption items for the chip rows,
     * and the callback is paired with each option by K.i_2.
     */
    constructor(list: List<*>, function: Function1<*, *>) : this(list, 22, function as Lambda<*>)

    /**
     * Every branch casts captured and extra to the types it expects, so the values given at
     * construction must match the branch selected by switchId, or the cast throws
     * ClassCastException. Only branches 24 and 27 read o1.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        // Sentinel compared by identity against values read from impl.O(). A match means no value
        // has been stored yet in that slot, and the branch then builds a fresh one.
        val empty = a0.k_2.a
        // Base modifier onto which most layout branches chain their size, padding and colour
        // steps. It is read on every call, even by branches that never use it.
        val modifierCompanion = m0.n_2.a
        return when (switchId) {
            0 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                // Early-exit test shared by most branches: o3 masked with 0x51 must equal 16. For
                // example, o3 = 18 gives 18 and 0x51 = 16, so current.G() is consulted, while o3 =
                // 19 gives 17 and the body always runs. Only when both conditions hold does S()
                // run and Unit return with nothing else emitted.
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                val option = extra as SavedPaymentOption
                // v_2 is built from the saved option and 0 and handed to SavedPaymentMethodLabel
                // as its row content, next to the captured PaymentMethod.
                val rowLambda = v_2(option, 0)
                SavedPaymentMethodLabel(captured as PaymentMethod, rowLambda, composer, 8)
                Unit
            }
            1 -> {
                val composer = o2 as Composer
                val impl = composer as a0.o_2
                // This branch has no early exit and returns the remembered wrapper instead of
                // Unit. Each of its two Z calls is followed later by one u(false).
                impl.Z(-353972293)
                val indication = captured as C.d0_2?
                val instance = (indication ?: C.F_2.c).a(extra as F.l, impl)
                impl.Z(1157296644)
                val changed = impl.g(instance)
                var remembered = impl.O()
                // A new C.g0_2 is built only when impl.g flags instance or the slot holds the
                // sentinel. Otherwise the stored wrapper is returned as is.
                if (changed || remembered === empty) {
                    remembered = C.g0_2(instance)
                    impl.l0(remembered)
                }
                impl.u(false)
                val result = remembered as C.g0_2
                impl.u(false)
                result
            }
            2 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // Text colour is fixed to s0.u_2.e; only the captured string and the P0.w_2 style
                // from extra vary between instances of this branch.
                val textColor = s0.u_2.e
                val style = extra as P0.w_2
                G2_2.b(
                    captured as String, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 384, 0, 65530
                )
                Unit
            }
            3 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // The title is built with an empty argument array, so no format values are
                // supplied. The header's action comes from A3.A_2 with the Context from extra and
                // 3.
                val title = ResourceText(2131952632, arrayOf<Any>())
                val context = extra as Context
                SectionHeader(
                    null, title, 2131231031, 2131231189, false, A3.A_2(context, 3),
                    (captured as DocumentsSection).trailing, composer, 64, 17
                )
                Unit
            }
            4 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // A layout node is built around the options content. The measurePolicy, key hash,
                // local map and materializer are gathered first. Then impl.O selects between
                // impl.n(factory) and impl.o0(), and the policy and map are written through a0.r.X
                // with their H0.i_2 setters.
                val impl = composer as a0.o_2
                impl.Z(-483455358)
                val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.o()
                val factory = H0.i_2.b
                val materializer = F0.Z_2.k(modifierCompanion)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, measurePolicy, H0.i_2.f)
                a0.r.X(impl, localMap, H0.i_2.e)
                val setKeyHash = H0.i_2.i
                // The key hash setter runs when impl.O is true or when the value read from
                // impl.O() differs from keyHash. An unchanged hash is therefore not written again.
                if (impl.O || impl.O() != keyHash) {
                    w0.K_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                P.L_2.r(0, materializer, v0_2(impl), impl, 2058660585)
                // The options section sits between two 24f spacers. Its modifier adds 16f through
                // a_2.m, and its listener is the OptionsListener held in extra.
                VerticalSpace(24f, impl, 6)
                OptionsSection(
                    androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f, 0.0f, 2),
                    (captured as OptionsScreenState).content, extra as OptionsListener, impl, 70
                )
                VerticalSpace(24f, impl, 6)
                // This tail of u(false), u(true), u(false), u(false) has the same
                // true-in-second-place pattern that case 21 and the default branch pass to
                // w0.K_2.n after a G.B_2.a node. Keep the count and order in step with the opening
                // calls when editing.
                impl.u(false)
                impl.u(true)
                impl.u(false)
                impl.u(false)
                Unit
            }
            5 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // The same fill element sizes both the node and, further down, the unavailable
                // overlay, so both share one modifier.
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val impl = composer as a0.o_2
                impl.Z(733328855)
                // The node's policy comes from G.u_2.c with m0.b_2.e and false; the rest of the
                // setup repeats the steps of case 4.
                val measurePolicy = G.u_2.c(m0.b_2.e, false, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.o()
                val factory = H0.i_2.b
                val materializer = F0.Z_2.k(fill)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, measurePolicy, H0.i_2.f)
                a0.r.X(impl, localMap, H0.i_2.e)
                val setKeyHash = H0.i_2.i
                if (impl.O || impl.O() != keyHash) {
                    w0.K_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                P.L_2.r(0, materializer, v0_2(impl), impl, 2058660585)
                val contentScale = F0.i_2.a
                val loadingContent = Fc.e_2.a
                val errorContent = Fc.e_2.b
                // The image source is the captured string. The loading and error content come from
                // Fc.e_2, and the content scale comes from F0.i_2.a.
                RemoteImage(
                    fill, captured as String, false, null, null, loadingContent, errorContent, contentScale, impl,
                    14352390, 28
                )
                impl.Z(-363529813)
                // A null availability, or one whose isAvailable is true, shows the image alone.
                // Only a present and unavailable value adds the overlay, which carries that
                // value's reason.
                val availability = extra as Availability?
                if (availability != null && !availability.isAvailable) {
                    UnavailableOverlay(fill, availability.reason, impl, 6, 0)
                }
                // These closing calls, followed by u(false), match the ending of case 25, which
                // builds the same kind of node.
                w0.K_2.n(impl, false, false, true, false)
                impl.u(false)
                Unit
            }
            6 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // Padding is applied in two steps. First a_2.m adds 16f to the width modifier,
                // then a_2.o puts 16f in its second float slot and 0 in the other three.
                val modifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), 0.0f, padding, 0.0f, 0.0f,
                    13
                )
                val context = captured as Context
                val invoice = extra as InvoiceDetails
                // The label is a fixed string rather than resource text. The click comes from A.l,
                // built from the Context and the InvoiceDetails with 16 as the middle argument.
                LinkButton(
                    paddedModifier,
                    false,
                    "Delivery Vat Invoice",
                    null,
                    A.l(context, 16, invoice),
                    composer,
                    390,
                    10
                )
                Unit
            }
            7 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // Unlike case 3, the title and the action both come from receipts state and
                // actions. The trailing slot is the shared HeaderTrailing value.
                SectionHeader(
                    null, (captured as ReceiptsState).title, 2131231031, 2131231182, false,
                    (extra as ReceiptsActions).onHeaderClick, HeaderTrailing, composer, 1572864, 17
                )
                Unit
            }
            8 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                (captured as List<*>).forEachIndexed { _, item ->
                    val option = item as Option
                    // extra is cast inside the loop, once for each option. An empty list emits
                    // nothing, and any element that is not an Option throws at the cast above.
                    val listener = extra as OptionsListener
                    // Each item gets its own click lambda from A.l, built from the listener, 18
                    // and that option. Every lambda is therefore bound to the option it was
                    // created with.
                    OptionItem(null, 0.0f, 0.0f, option, A.l(listener, 18, option), composer, 0)
                }
                Unit
            }
            9 -> {
                // This branch has no early-exit check, so the header is emitted on every call. Its
                // action comes from A.l(scope, 22, sheetState).
                val composer = o2 as Composer
                val scope = captured as ki.e_2
                val sheetState = extra as Q2_2
                SheetHeader(null, A.l(scope, 22, sheetState), composer, 0)
                Unit
            }
            10 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                val summary = captured as CheckoutSummary
                val iconRes = summary.iconRes
                val impl = composer as a0.o_2
                impl.Z(468745357)
                val lambda = extra as Lambda<*>
                val changed = impl.g(lambda)
                var remembered = impl.O()
                // The click wrapper built by Ci.u_2 is rebuilt only when impl.g flags the callback
                // from extra or the slot holds the sentinel. Otherwise the stored wrapper is
                // reused.
                if (changed || remembered === empty) {
                    remembered = Ci.u_2(lambda as Function0<*>, 1)
                    impl.l0(remembered)
                }
                val onClick = remembered as Function0<*>
                impl.u(false)
                // The summary supplies the icon, label and isSelected. The remembered wrapper, not
                // the raw callback, is passed as the click.
                PaymentOptionRow(iconRes, 0, impl, null, summary.label, onClick, summary.isSelected)
                Unit
            }
            11 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // In this branch a 16f spacer always comes before the toggle row.
                VerticalSpace(16f, composer, 6)
                val state = captured as ToggleRowState
                val checked = state.isChecked
                val impl = composer as a0.o_2
                impl.Z(-1913276530)
                val lambda = extra as Lambda<*>
                val changed = impl.g(lambda)
                var remembered = impl.O()
                // Ci.u_2 wraps the one-argument callback, and the result is read back as a
                // no-argument function. It is rebuilt only on an impl.g change or an empty slot.
                if (changed || remembered === empty) {
                    remembered = Ci.u_2(lambda as Function1<*, *>)
                    impl.l0(remembered)
                }
                val onToggle = remembered as Function0<*>
                impl.u(false)
                val description = state.description
                val enabled = state.isEnabled
                // The checked flag, title, description and enabled flag all come from
                // ToggleRowState. Only the click is the remembered wrapper around extra.
                ToggleRow(checked, state.title, description, enabled, onToggle, impl, 0)
                Unit
            }
            12 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // The card modifier chains c_2.d with 1.0f and then a_2.k with 14f onto the shared
                // companion.
                val modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 14f
                )
                val impl = composer as a0.o_2
                // Three stored pieces feed the layout: a measurer, a scope and a remeasure state.
                // The measurer and scope are created by a_2.f and a_2.e only when the slot read
                // holds the sentinel.
                val rememberedMeasurer = y.j_2.b(impl, -270267587, -3687241)
                val measurerValue =
                    if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
                impl.u(false)
                val measurer = measurerValue as i1.t_2
                impl.Z(-3687241)
                val rememberedScope = impl.O()
                val scopeValue =
                    if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
                impl.u(false)
                val layoutScope = scopeValue as i1.p_2
                impl.Z(-3687241)
                var remeasureState = impl.O()
                if (remeasureState === empty) {
                    // The remeasure state starts as false and is created only once. It is then
                    // handed to bh.f0_2.f0 together with the scope and the measurer.
                    remeasureState = a0.r.O(false, a0.P_2.A)
                    impl.l0(remeasureState)
                }
                impl.u(false)
                // bh.f0_2.f0 returns a pair. The first part is cast to the measure policy, and the
                // second to a no-argument callback that the content lambda receives together with
                // the scope.
                val policyPair = bh.f0_2.f0(layoutScope, remeasureState as a0.W_2, measurer, impl)
                val measurePolicy = policyPair.first as F0.J_2
                val onHelpersChanged = policyPair.second as Function0<*>
                // N0.l.a is given the modifier, false and Jd.q_2(measurer, 2). Case 14 uses Jd.q_2
                // with 8, and the default branch uses ad.o_2 with 9.
                val semanticsModifier = N0.l.a(modifier, false, Jd.q_2(measurer, 2))
                val state = captured as BusinessCardState
                val actions = extra as BusinessCardActions
                // The content lambda goes through i0.f_2.b and carries the scope, the callback,
                // BusinessCardState and BusinessCardActions, with 2 as the last Cd.d_2 argument.
                F0.Z_2.a(
                    semanticsModifier,
                    i0.f_2.b(impl, -819894182, Cd.d_2(layoutScope, onHelpersChanged, state, actions, 2)),
                    measurePolicy,
                    impl,
                    48
                )
                impl.u(false)
                Unit
            }
            13 -> {
                val composer = o2 as Composer
                val filter = captured as FilterState
                // This branch has no early exit. The bar takes FilterState's filters and selected
                // value, and extra is passed as the selection callback.
                FilterBar(512, filter.filters, composer, null, filter.selected, extra as Function1<*, *>)
                Unit
            }
            14 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // The captured Modifier is the starting point here instead of the shared
                // companion, so the caller's chain comes before c_2.d and c_2.t.
                val modifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(captured as Modifier, 1.0f)
                )
                val impl = composer as a0.o_2
                val rememberedMeasurer = y.j_2.b(impl, -270267587, -3687241)
                val measurerValue =
                    if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
                impl.u(false)
                val measurer = measurerValue as i1.t_2
                impl.Z(-3687241)
                val rememberedScope = impl.O()
                val scopeValue =
                    if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
                impl.u(false)
                val layoutScope = scopeValue as i1.p_2
                impl.Z(-3687241)
                var remeasureState = impl.O()
                if (remeasureState === empty) {
                    remeasureState = a0.r.O(false, a0.P_2.A)
                    impl.l0(remeasureState)
                }
                impl.u(false)
                val policyPair = bh.f0_2.f0(layoutScope, remeasureState as a0.W_2, measurer, impl)
                val measurePolicy = policyPair.first as F0.J_2
                val onHelpersChanged = policyPair.second as Function0<*>
                // This is the same measurer, scope and remeasure setup as case 12; only the Jd.q_2
                // argument (8) and the content builder differ.
                val semanticsModifier = N0.l.a(modifier, false, Jd.q_2(measurer, 8))
                val buttonState = extra as MenuButtonState
                F0.Z_2.a(
                    semanticsModifier,
                    i0.f_2.b(impl, -819894182, Ad.c_2(layoutScope, onHelpersChanged, buttonState, 7)),
                    measurePolicy,
                    impl,
                    48
                )
                impl.u(false)
                Unit
            }
            15 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // MinButtonHeight is the only size value given to the modifier, through c_2.b.
                val modifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, MinButtonHeight, 0.0f, 2)
                val navigator = extra as A3.E_2
                // The content lambda is bound to the navigator from extra. The fixed
                // "menu_buttons" string is passed to bh.f0_2.a together with MenuButtonsState.
                val content = i0.f_2.b(composer, -1774674557, Bd.a_2(navigator, 8))
                bh.f0_2.a(
                    captured as MenuButtonsState, modifier, null, null, "menu_buttons", null, content, composer,
                    1597448, 44
                )
                Unit
            }
            16 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // Branches 16 to 19 share one shape. Each has a SectionDivider (24f in 19, 16f in
                // the others) followed by one list component fed with the captured list and a
                // handler from extra.
                SectionDivider(16f, 0L, composer, 6)
                val onItemClick = extra as K.i_2
                CarouselSection(null, null, captured as List<*>, onItemClick, composer, 512)
                Unit
            }
            17 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                SectionDivider(16f, 0L, composer, 6)
                // Case 17 pads the bare companion with 16f. Case 18 instead applies SurfaceColor
                // with s0.Q_2.a, and case 19 does both, applying the colour first.
                val modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f, 0.0f, 2)
                val onItemClick = extra as A3.z_2
                SectionItems(modifier, captured as List<*>, onItemClick, composer, 70)
                Unit
            }
            18 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                SectionDivider(16f, 0L, composer, 6)
                // SurfaceColor is read from the composer on each pass, so the list's colour
                // follows whatever that call returns at that moment.
                val modifier = androidx.compose.foundation.a_2.b(modifierCompanion, SurfaceColor(composer), s0.Q_2.a)
                val listener = extra as SectionItemListener
                ItemsColumn(modifier, captured as List<*>, listener, composer, 64)
                Unit
            }
            19 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                SectionDivider(24f, 0L, composer, 6)
                // The SurfaceColor step comes before the 16f padding step; swapping them changes
                // which modifier the colour wraps.
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(modifierCompanion, SurfaceColor(composer), s0.Q_2.a), 16f,
                    0.0f, 2
                )
                val onItemClick = extra as J3.l
                SectionGrid(modifier, captured as List<*>, onItemClick, composer, 64)
                Unit
            }
            20 -> {
                val composer = o2 as Composer
                val impl = composer as a0.o_2
                // This branch has no early exit and returns the value built by C0.D_2.a instead of
                // Unit.
                impl.Z(-102778667)
                impl.Z(773894976)
                impl.Z(-492369756)
                val rememberedScope = impl.O()
                // The holder is created from a0.r.A(impl) only when the slot holds the sentinel.
                // Its e field is the scope that is later passed to s0_2.
                val scopeHolder =
                    if (rememberedScope === empty) E3.a_2.g(a0.r.A(impl), impl) else rememberedScope
                impl.u(false)
                val scope = (scopeHolder as a0.y_2).e
                var rememberedInteraction = a0.q_2.k(impl, false, -492369756)
                if (rememberedInteraction === empty) {
                    // The interaction slot starts as a null state the first time. The effect and
                    // s0_2 both receive this same state object.
                    rememberedInteraction = a0.r.O(null, a0.P_2.A)
                    impl.l0(rememberedInteraction)
                }
                impl.u(false)
                val interactionState = rememberedInteraction as a0.W_2
                // The captured Bi.q_2 is wrapped through a0.r.T, so s0_2 receives updatedState
                // rather than the raw captured value.
                val updatedState = a0.r.T(captured as Bi.q_2, impl)
                impl.Z(-585649902)
                val stateChanged = impl.g(interactionState)
                val interactionSource = extra as F.m
                // The or here does not short-circuit, so impl.g runs for both the state and the
                // source on every pass. A change in either one rebuilds the J3.l effect lambda.
                val changed = stateChanged or impl.g(interactionSource)
                var rememberedEffect = impl.O()
                if (changed || rememberedEffect === empty) {
                    rememberedEffect = J3.l(interactionState, 11, interactionSource)
                    impl.l0(rememberedEffect)
                }
                val disposableEffect = rememberedEffect as Function1<*, *>
                impl.u(false)
                // a0.r.d is given interactionSource and the stored J3.l lambda, which was built
                // with the state, 11 and the source.
                a0.r.d(interactionSource, disposableEffect, impl)
                val source = extra as F.m
                // source is the same extra object as interactionSource, cast a second time. The
                // value built here is what this invoke returns.
                val result = C0.D_2.a(
                    modifierCompanion, source, s0_2(scope, interactionState, source, updatedState, null)
                )
                impl.u(false)
                result
            }
            21 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // The node's modifier is coloured with SurfaceColor and s0.Q_2.a; it is then built
                // with the G.B_2.a policy, as in case 4.
                val modifier = androidx.compose.foundation.a_2.b(modifierCompanion, SurfaceColor(composer), s0.Q_2.a)
                val impl = composer as a0.o_2
                impl.Z(-483455358)
                val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.o()
                val factory = H0.i_2.b
                val materializer = F0.Z_2.k(modifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, measurePolicy, H0.i_2.f)
                a0.r.X(impl, localMap, H0.i_2.e)
                val setKeyHash = H0.i_2.i
                if (impl.O || impl.O() != keyHash) {
                    w0.K_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                P.L_2.r(0, materializer, v0_2(impl), impl, 2058660585)
                val columnScope = G.D_2.a
                val headerHeight = PromoHeaderHeight
                val promoState: P0_2 = captured as a0.W_2
                // The flag handed to the animated block is true only when selectedPromo is null.
                // For example, no selection gives true and any selected promo gives false.
                val showHeader = (promoState.value as PromoListState).selectedPromo == null
                val model = extra as PromoListViewModel
                androidx.compose.animation.a_2.b(
                    columnScope, showHeader, null, null, null, null,
                    i0.f_2.b(impl, 294128499, Ad.d_2(model, 26)), impl, 1572870, 30
                )
                // promoState.value is read three times, once for the flag and twice here, and each
                // read is cast to PromoListState. The count is promos.size, so an empty list
                // passes 0.
                PromoHeader(
                    null,
                    (promoState.value as PromoListState).promos.size,
                    (promoState.value as PromoListState).selectedPromo,
                    H0.F_2(model, 29),
                    impl,
                    0
                )
                // This closing call uses the same false, true, false, false pattern as case 4's u
                // tail and the default branch.
                w0.K_2.n(impl, false, true, false, false)
                Unit
            }
            22 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // An 8f spacer comes before two nested nodes that both use 8f gaps in each
                // direction. The inner node also adds 16f through a_2.m.
                VerticalSpace(8f, composer, 6)
                val modifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                )
                val spacing = 8f
                val horizontalArrangement = G.p_2.h(spacing)
                val verticalArrangement = G.p_2.h(spacing)
                val impl = composer as a0.o_2
                impl.Z(1098475987)
                // G.N_2.c receives the horizontal and vertical arrangements and 4. The inner node
                // repeats this call with fresh arrangements built from the same spacing.
                val outerPolicy = G.N_2.c(horizontalArrangement, verticalArrangement, 4, impl)
                impl.Z(-1323940314)
                val outerKeyHash = impl.P_3
                val outerLocalMap = impl.o()
                val factory = H0.i_2.b
                val outerMaterializer = F0.Z_2.k(modifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                // The setter references are kept in locals so that the inner node reuses all
                // three, just as it reuses the factory.
                val setMeasurePolicy = H0.i_2.f
                a0.r.X(impl, outerPolicy, setMeasurePolicy)
                val setLocalMap = H0.i_2.e
                a0.r.X(impl, outerLocalMap, setLocalMap)
                val setKeyHash = H0.i_2.i
                if (impl.O || impl.O() != outerKeyHash) {
                    w0.K_2.k(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                P.L_2.r(0, outerMaterializer, v0_2(impl), impl, 2058660585)
                val innerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    ), 16f, 0.0f, 2
                )
                val innerHorizontal = G.p_2.h(spacing)
                val innerVertical = G.p_2.h(spacing)
                impl.Z(1098475987)
                val innerPolicy = G.N_2.c(innerHorizontal, innerVertical, 4, impl)
                impl.Z(-1323940314)
                val innerKeyHash = impl.P_3
                val innerLocalMap = impl.o()
                val innerMaterializer = F0.Z_2.k(innerModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                // The inner node repeats the outer sequence with its own key hash, local map and
                // materializer.
                a0.r.X(impl, innerPolicy, setMeasurePolicy)
                a0.r.X(impl, innerLocalMap, setLocalMap)
                if (impl.O || impl.O() != innerKeyHash) {
                    w0.K_2.k(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                P.L_2.r(0, innerMaterializer, v0_2(impl), impl, 2058660585)
                // The chip loop stores nothing, so every pass builds a new K.i_2 for each option.
                impl.Z(-1055389562)
                (captured as List<*>).forEachIndexed { _, item ->
                    val option = item as FilterOption
                    val name = option.item.name
                    val lambda = extra as Lambda<*>
                    // K.i_2 pairs the list callback from extra with this option, so each chip's
                    // click carries its own option.
                    val onClick = K.i_2(lambda as Function1<*, *>, option)
                    // The chip's label is option.item.name and its selected state is
                    // option.isSelected; the third argument is always false.
                    SelectableChip(name, option.isSelected, false, onClick, impl, 0, 4)
                }
                // There is one closing call per nested node, then u(false). Keep the count equal
                // to the number of nodes opened above.
                w0.K_2.n(impl, false, false, true, false)
                w0.K_2.n(impl, false, false, true, false)
                impl.u(false)
                Unit
            }
            23 -> {
                val composer = o2 as Composer
                val impl = composer as a0.o_2
                impl.Z(759876635)
                impl.Z(-1589795249)
                impl.Z(-492369756)
                var rememberedTarget = impl.O()
                if (rememberedTarget === empty) {
                    // This target is created once from the captured K.i_2 by a0.r.E. The slot is
                    // checked only against the sentinel, so later passes keep the first object
                    // even if captured changes.
                    rememberedTarget = a0.r.E(captured as K.i_2)
                    impl.l0(rememberedTarget)
                }
                impl.u(false)
                val targetState = rememberedTarget as P0_2
                impl.Z(-492369756)
                var rememberedAnimatable = impl.O()
                if (rememberedAnimatable === empty) {
                    // The animatable starts from the packed offset of the target's value at
                    // creation time, with R.A_2.c as the threshold and R.A_2.b as the converter.
                    // Like the target, it is built only once.
                    val packedOffset = (targetState.value as r0.c_2).a
                    val initialValue = r0.c_2(packedOffset)
                    val threshold = R.A_2.c
                    val visibilityThreshold = r0.c_2(threshold)
                    val typeConverter: n0_2 = R.A_2.b
                    rememberedAnimatable = y.d_2(initialValue, typeConverter, visibilityThreshold, 8)
                    impl.l0(rememberedAnimatable)
                }
                impl.u(false)
                val animatable = rememberedAnimatable as y.d_2
                // The effect is keyed on Unit and given the target state and the animatable
                // through R.z_2. The key never changes, so the effect's lambda is not replaced
                // between passes.
                a0.r.e(impl, Unit, R.z_2(targetState, animatable, null))
                val animationState: y.n_2 = animatable.c
                impl.u(false)
                impl.Z(1714568984)
                val changed = impl.g(animationState)
                var rememberedPosition = impl.O()
                // R.w_2(0, animationState) is rebuilt only when impl.g flags animatable.c or the
                // slot holds the sentinel.
                if (changed || rememberedPosition === empty) {
                    rememberedPosition = R.w_2(0, animationState)
                    impl.l0(rememberedPosition)
                }
                val position = rememberedPosition as Function0<*>
                impl.u(false)
                // extra maps the position lambda to a Modifier, which becomes this branch's return
                // value. A result of any other type makes the cast throw.
                val result = (extra as Function1<Any?, Any?>).invoke(position) as Modifier
                impl.u(false)
                result
            }
            24 -> {
                // This callback branch uses no composer. o1 and o2 are the two id strings and o3
                // is an int, all forwarded unchanged to captured.
                val businessId = o1 as String
                val merchantId = o2 as String
                val intValue = (o3 as Number).toInt()
                val orderType = MapAndListViewModel.orderTypeOf(
                    (extra as MapAndListViewModel).state.value as MapAndListState
                )
                // When orderTypeOf yields null for the current state, PickUp is used, so captured
                // always receives a non-null order type.
                val resolvedType = orderType ?: OrderType.PickUp
                (captured as Bd.a_2).invoke(businessId, merchantId, intValue, resolvedType)
                Unit
            }
            25 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val alignment = m0.b_2.A
                val impl = composer as a0.o_2
                impl.Z(733328855)
                val measurePolicy = G.u_2.c(alignment, false, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.o()
                val factory = H0.i_2.b
                val materializer = F0.Z_2.k(fill)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, measurePolicy, H0.i_2.f)
                a0.r.X(impl, localMap, H0.i_2.e)
                val setKeyHash = H0.i_2.i
                if (impl.O || impl.O() != keyHash) {
                    w0.K_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                P.L_2.r(0, materializer, v0_2(impl), impl, 2058660585)
                // The image gets a fixed size: ThumbnailWidth through c_2.r, then ThumbnailHeight
                // through c_2.f. The overlay uses the fill element instead.
                val modifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.r(modifierCompanion, ThumbnailWidth), ThumbnailHeight
                )
                val contentScale = F0.i_2.a
                val loadingContent = Vc.g_2.a
                val errorContent = Vc.g_2.b
                RemoteImage(
                    modifier, captured as String, false, null, null, loadingContent, errorContent, contentScale, impl,
                    14352390, 28
                )
                impl.Z(906274873)
                // extra must be a non-null Boolean. False adds the overlay with no reason, true
                // shows the image alone, and null makes this cast throw.
                if (!(extra as Boolean)) {
                    UnavailableOverlay(fill, null, impl, 6, 2)
                }
                w0.K_2.n(impl, false, false, true, false)
                impl.u(false)
                Unit
            }
            26 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                // One menu entry is emitted per MenuOption, so an empty list emits nothing. Any
                // element of another type throws at the cast.
                for (element in captured as List<*>) {
                    val option = element as MenuOption
                    val contentPadding = G0_2.a
                    var textColor = PrimaryTextColor(composer)
                    val impl = composer as a0.o_2
                    impl.Z(-1278543580)
                    var unspecified = s0.u_2.j
                    // The default colour set is read from colorScheme.R. When it is absent, it is
                    // built once from six scheme colours, three of them faded by s0.u_2.b with
                    // 0.38f, and stored back on the scheme.
                    val colorScheme = impl.l(Y.d0_2.a) as Y.b0_2
                    var defaults: H0_2? = colorScheme.R
                    if (defaults == null) {
                        defaults = H0_2(
                            Y.d0_2.d(colorScheme, Z.m.e), Y.d0_2.d(colorScheme, Z.m.h), Y.d0_2.d(colorScheme, Z.m.k),
                            s0.u_2.b(0.38f, Y.d0_2.d(colorScheme, Z.m.d)),
                            s0.u_2.b(0.38f, Y.d0_2.d(colorScheme, Z.m.g)),
                            s0.u_2.b(0.38f, Y.d0_2.d(colorScheme, Z.m.j))
                        )
                        colorScheme.R = defaults
                    }
                    // textColor falls back to defaults.a when PrimaryTextColor returns the same
                    // value as s0.u_2.j.
                    if (textColor == unspecified) {
                        textColor = defaults.a
                    }
                    val leadingIconColor = if (unspecified != unspecified) unspecified else defaults.b
                    val trailingIconColor = if (unspecified != unspecified) unspecified else defaults.c
                    val disabledTextColor = if (unspecified != unspecified) unspecified else defaults.d
                    val disabledLeadingIconColor = if (unspecified != unspecified) unspecified else defaults.e
                    if (unspecified == unspecified) {
                        unspecified = defaults.f
                    }
                    val colors = H0_2(
                        textColor, leadingIconColor, trailingIconColor, disabledTextColor, disabledLeadingIconColor,
                        unspecified
                    )
                    impl.u(false)
                    // The label and the second content lambda both come from Wc.h_2 with the same
                    // option; they differ only in the last argument, 0 or 1.
                    val label = i0.f_2.b(composer, -515976411, Wc.h_2(option, 0))
                    impl.Z(974512229)
                    val onSelect = extra as Function1<*, *>
                    // The or does not short-circuit, so both onSelect and option are checked each
                    // pass. A change in either one rebuilds the Wc.i_2 click.
                    val changed = impl.g(onSelect) or impl.g(option)
                    var rememberedClick = impl.O()
                    if (changed || rememberedClick === empty) {
                        rememberedClick = Wc.i_2(onSelect, option, 0)
                        impl.l0(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<*>
                    impl.u(false)
                    // F0_2.f receives the label, the stored click, the second content lambda and
                    // the colour set built above.
                    F0_2.f(
                        label, onClick, null, null, i0.f_2.b(impl, 410697633, Wc.h_2(option, 1)), false, colors,
                        null, null, impl, 24582
                    )
                }
                Unit
            }
            27 -> {
                // This span branch uses no composer. o1 is the span style, and o2 and o3 are the
                // start and end indices handed to setSpan.
                val spanStyle = o1 as P0.r
                val start = (o2 as Number).toInt()
                val end = (o3 as Number).toInt()
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c
                // A missing weight, style or synthesis falls back to U0.z_2.I, 0 or 1 respectively
                // before the font lookup through paragraph.A.
                val weight = fontWeight ?: U0.z_2.I
                val fontStyle = spanStyle.d
                val styleValue = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                val paragraph = (extra as Bd.a_2).x as X0.c_2
                val resolved = (paragraph.A as U0.p_2).b(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // A U0.M_2 result already carries its typeface in e. Any other result is wrapped
                // by V0.p_2 together with the previous paragraph.F, stored back into F, and its y
                // field gives the typeface.
                if (resolved !is U0.M_2) {
                    val previous = paragraph.F
                    val resolvedState = V0.p_2(resolved, previous)
                    paragraph.F = resolvedState
                    typeface = resolvedState.y as Typeface
                } else {
                    typeface = resolved.e as Typeface
                }
                // The span is set on captured from start to end, with end exclusive. For example,
                // start 2 and end 5 cover characters 2, 3 and 4. Indices outside the text make
                // setSpan throw.
                val typefaceSpan = S0.b_2(typeface, 1)
                (captured as Spannable).setSpan(typefaceSpan, start, end, 33)
                Unit
            }
            28 -> {
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                val details = captured as DetailsState
                val onTagClick = extra as Function1<*, *>
                // The tags row comes first and a 16f spacer follows it; extra is the tag click
                // callback.
                bh.h_2.z(null, details.tags, onTagClick, composer, 64)
                VerticalSpace(16f, composer, 6)
                Unit
            }
            else -> {
                // Every switchId not matched above, including negatives and anything past 28,
                // renders this help card.
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x51) == 16) {
                    val current = composer as a0.o_2
                    if (current.G()) {
                        current.S()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val padding = 16f
                // The width modifier is padded by 16f first and then wrapped by bordered with
                // BorderPosition.Center in DividerColor.
                val borderedModifier = bordered(
                    androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), BorderPosition.Center,
                    DividerColor(composer)
                )
                val impl = composer as a0.o_2
                impl.Z(-483455358)
                val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.o()
                val factory = H0.i_2.b
                val materializer = F0.Z_2.k(borderedModifier)
                impl.c0()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.o0()
                }
                a0.r.X(impl, columnPolicy, H0.i_2.f)
                a0.r.X(impl, localMap, H0.i_2.e)
                val setKeyHash = H0.i_2.i
                if (impl.O || impl.O() != keyHash) {
                    w0.K_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                P.L_2.r(0, materializer, v0_2(impl), impl, 2058660585)
                // A 12f spacer on top is followed by the constraint content, then an 8f spacer and
                // a divider padded by 32f.
                VerticalSpace(12f, impl, 6)
                val innerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), padding, 0.0f, 2
                )
                val rememberedMeasurer = y.j_2.b(impl, -270267587, -3687241)
                val measurerValue =
                    if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
                impl.u(false)
                val measurer = measurerValue as i1.t_2
                impl.Z(-3687241)
                val rememberedScope = impl.O()
                val scopeValue =
                    if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
                impl.u(false)
                val layoutScope = scopeValue as i1.p_2
                impl.Z(-3687241)
                var remeasureState = impl.O()
                if (remeasureState === empty) {
                    remeasureState = a0.r.O(false, a0.P_2.A)
                    impl.l0(remeasureState)
                }
                impl.u(false)
                val policyPair = bh.f0_2.f0(layoutScope, remeasureState as a0.W_2, measurer, impl)
                val measurePolicy = policyPair.first as F0.J_2
                val onHelpersChanged = policyPair.second as Function0<*>
                // This step uses ad.o_2 with 9, where cases 12 and 14 use Jd.q_2.
                val semanticsModifier = N0.l.a(innerModifier, false, ad.o_2(measurer, 9))
                val help = captured as HelpContent
                val onClick = extra as Function0<*>
                F0.Z_2.a(
                    semanticsModifier,
                    i0.f_2.b(impl, -819894182, Cd.d_2(layoutScope, onHelpersChanged, help, onClick, 10)),
                    measurePolicy,
                    impl,
                    48
                )
                impl.u(false)
                VerticalSpace(8f, impl, 6)
                val dividerColor = DividerColor(impl)
                // The divider's colour is read from impl just before the call, on the companion
                // padded by 32f.
                F0_2.k(
                    androidx.compose.foundation.layout.a_2.m(modifierCompanion, 32f, 0.0f, 2), 0.0f, dividerColor,
                    impl, 6, 2
                )
                // This closes the outer node with the same false, true, false, false pattern used
                // by case 21.
                w0.K_2.n(impl, false, true, false, false)
                Unit
            }
        }
    }
}
