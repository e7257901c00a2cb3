/*
 * Sends one composable invocation to one of thirty calls chosen by kind, so one Function2 class
 * serves many content lambdas. invoke casts the composer from p0, the flags from p1, and first and
 * second to the types the chosen call expects. Every branch except 19 passes changed on through
 * a0.r.a0 after setting bit 1, while kind 19 runs a skip check and passes changed unaltered.
 */
package app.ui

import a0.*

import G.q0_2
import S.o3_2
import S7.ComposeHelpers
import If.SwitchRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import com.jalbenia.tech.notifications.NotificationListViewModel
import com.jalbenia.tech.onboarding.OnboardingViewModel
import com.jalbenia.tech.wallet.WalletViewModel
import app.util2.l0_2
import kotlin.jvm.internal.Lambda
import app.model2.U
import app.review2.ThemePalette
import app.ui.common2.ComposeUtils

class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments: content becomes first, key becomes second, index is kept in changed,
     * and kind is fixed at 19, whose branch passes that index straight to J.C_2.e.
     */
    constructor(index: Int, content: J.C_2, key: Any?) : this(content, key, index, 19)

    /**
     * Builds a kind 1 instance, which the dispatch turns into ComposeUtils.PaymentMethodRemoveItem
     * with the payment method and the removal callback.
     */
    constructor(paymentMethod: gg.j_2, onRemove: Function1<Any?, Any?>, changed: Int) : this(paymentMethod, onRemove, changed, 1)

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        // Read for every kind but tested only by kind 19; the cast throws ClassCastException if p1
        // is not a Number.
        val flags = (p1 as Number).toInt()
        // Computed up front for all kinds even though kind 19 ignores it; bit 1 is forced on
        // before a0.r.a0 runs, so changed 4 goes in as 5.
        val changed1 = a0.r.a0(changed or 1)
        // The casts below are not checked against kind, so an instance built with arguments that
        // don't fit its kind throws ClassCastException only when invoked.
        when (kind) {
            0 -> {
                Li.l.p(first as k0.q_2, second as Collection<*>, composer, changed1)
            }
            1 -> {
                ComposeUtils.PaymentMethodRemoveItem(first as gg.j_2, second as Function1<Any?, Any?>, composer, changed1)
            }
            2 -> {
                ComposeUtils.PaymentMethodEditButton(first as gg.j_2, second as Ag.g_2, composer, changed1)
            }
            3 -> {
                Li.d_2.a(first as String, second as Function0<Unit>, composer, changed1)
            }
            4 -> {
                Cd.e_2.a(first as Modifier, second as U, composer, changed1)
            }
            5 -> {
                Q6.d_2.l(first as Modifier, second as NotificationListViewModel, composer, changed1)
            }
            6 -> {
                Qe.f_2.n(first as Modifier, second as ExoPlayer, composer, changed1)
            }
            7 -> {
                a.a_2.h(first as Modifier, second as OnboardingViewModel, composer, changed1)
            }
            8 -> {
                a.a_2.n(first as Modifier, second as L.E_2, composer, changed1)
            }
            9 -> {
                l0_2.e(first as Modifier, second as Modifier, composer, changed1)
            }
            10 -> {
                Ee.j_2.a(first as WalletViewModel, second as B_2, composer, changed1)
            }
            11 -> {
                ComposeHelpers.DishTagRow(first as Modifier, second as G9.m, composer, changed1)
            }
            12 -> {
                Ge.a_2.a(first as Modifier, second as Ge.b_2, composer, changed1)
            }
            13 -> {
                I0.U.a(first as I0.w_2, second as i0.a_2, composer, changed1)
            }
            14 -> {
                ComposeUtils.IntercomContent(first as Modifier, second as I9.a_2, composer, changed1)
            }
            15 -> {
                ComposeUtils.IntercomSection(first as Modifier, second as I9.b_2, composer, changed1)
            }
            16 -> {
                H7.b_2.q(first as Modifier, second as Id.b_2, composer, changed1)
            }
            17 -> {
                Li.d_2.n(first as Modifier, second as Id.c_2, composer, changed1)
            }
            18 -> {
                SwitchRow.Label(first as q0_2, second as String, composer, changed1)
            }
            19 -> {
                // Skip when nothing changed and the composer can skip
                if ((flags and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    (first as J.C_2).e(changed, second, composer, 64)
                }
            }
            20 -> {
                M9.j_2.a(first as Modifier, second as M9.d_2, composer, changed1)
            }
            21 -> {
                P.h_2.a(first as P0.d_2, second as List<*>, composer, changed1)
            }
            22 -> {
                Pc.h_2.a(first as Modifier, second as A.l, composer, changed1)
            }
            23 -> {
                Q9.h_2.d(first as Modifier, second as Hc.d_2, composer, changed1)
            }
            24 -> {
                R9.e_2.a(first as Modifier, second as B_2, composer, changed1)
            }
            25 -> {
                S.h_2.a(first as i0.a_2, second as i0.a_2, composer, changed1)
            }
            26 -> {
                o3_2.a(first as P0.w_2, second as Function2<*, *, *>, composer, changed1)
            }
            27 -> {
                x6.e_2.m(first as Modifier, second as ThemePalette, composer, changed1)
            }
            28 -> {
                S9.r.b(first as Modifier, second as O9.c_2, composer, changed1)
            }
            else -> {
                // Reached by kind 29 and by any out-of-range kind, including negatives, so a wrong
                // kind still attempts this call.
                A0.c_2.j(first as Modifier, second as O9.e_2, composer, changed1)
            }
        }
        return Unit
    }
}
