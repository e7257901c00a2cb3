/*
 * Adapts one FlowCollector to many receivers: the integer type selects, in a single when, how each
 * emitted value is cast and handed to target. The secondary constructor fixes type 1 for an hi.z_2
 * target. Both target and value are cast unchecked, so a mismatched pairing fails with
 * ClassCastException on the first emit rather than at construction. Branches 6, 13 and 19 write a
 * state holder through a compareAndSet loop. The loops in 6 and 19 rebuild the new state from the
 * value just read, so a concurrent write forces a retry instead of being overwritten.
 */
package app.flow

import android.content.Intent
import androidx.core.os.bundleOf
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * What target must be depends entirely on type; any type not listed in the when, including
 * negative ones, treats target as a function taking lg.a_2.
 */
class FlowEmitter2(val target: Any, val type: Int) : FlowCollector<Any?> {

    constructor(channel: hi.z_2) : this(channel, 1)

    /**
     * The value is recorded only after upstreamEvents.emit returns, so if that emit throws,
     * nothing is recorded.
     */
    suspend fun emitAndRecord(value: Ih.z_2) {
        val owner = target as AppComponent
        owner.upstreamEvents.emit(value)
        owner.eventRecorder.record(value)
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 also requires target to be an AppComponent, because emitAndRecord casts
                // it again.
                emitAndRecord(value as Ih.z_2)
            }
            1 -> {
                val ch = target as hi.z_2
                ch.k(value)
            }
            2 -> {
                (target as hi.i_2).o(value as Unit)
            }
            // Type 3 overwrites the held UiState outright without reading the previous one.
            3 -> {
                (target as C3.d_2).d.value = value as UiState
            }
            4 -> {
                (target as G8.D_2).c.set(value as G8.o_2)
            }
            5 -> {
                // Any Number is accepted and converted with toFloat, so Int and Double progress
                // both work; a very large Long loses precision.
                val f = value as Number
                val progressBar = (target as I0.y0_2).e
                progressBar.p(f.toFloat())
                return
            }
            6 -> {
                val form = target as Jf.o_2
                // Each pass reads the latest state and rebuilds it with Jf.r.a from the emitted
                // Jf.P_2; if another writer changed it in between, compareAndSet fails and the
                // loop retries.
                while (true) {
                    val s = form.e
                    val current = s.value
                    val state = value as Jf.P_2
                    if (s.compareAndSet(current, Jf.r.a(current as Jf.r, state, false, false, null, 254))) return
                }
            }
            7 -> {
                val g = value as Zf.g_2
                val activity = target as CollectBankAccountActivity
                // Only Zf.f_2 and Zf.e_2 act; any other Zf.g_2 is ignored. For Zf.e_2 the activity
                // sets result code -1 (Activity.RESULT_OK) with a Yf.g_2 under the contract's
                // extra key, then finishes.
                if (g is Zf.f_2) {
                    val proxy = activity.financialConnectionsPaymentsProxy
                    proxy.a(g.b, g.a, g.c)
                } else if (g is Zf.e_2) {
                    val result = Yf.g_2(g.a)
                    val intent = Intent()
                    val payload = Pair("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result", result)
                    intent.putExtras(bundleOf(payload))
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            8 -> {
                (target as androidx.lifecycle.T_2).a(value)
            }
            9 -> {
                val manager = target as b2.P_2
                val current = manager.g.o()
                // The emitted value is ignored; b2.P_2.c runs with true only when manager.g.o() is
                // not already a b2.Q_2.
                if (current is b2.Q_2) return
                b2.P_2.c(manager, true)
            }
            10 -> {
                // Null results are dropped; only non-null ones reach the activity.
                val result = value as fg.d_2?
                if (result != null) {
                    (target as PaymentLauncherConfirmationActivity).g(result)
                }
            }
            11 -> {
                val result = value as app.payment2.D_2
                val controller = target as gg.g0_2
                val header = controller.f
                // Checks run in order: gg.v_2.a and gg.x_2 both call header.e with "processing"
                // and false, gg.y_2.a does nothing, and gg.z_2 calls controller.u with a non-null
                // payload before controller.v, or only v without one.
                if (result == gg.v_2.a) {
                    header.e("processing", false)
                } else if (result is app.payment2.A_2) {
                    throw NotImplementedError("An operation is not implemented: This can't happen. Will follow up to remodel the states better.")
                } else if (result is gg.x_2) {
                    header.e("processing", false)
                } else if (result == gg.y_2.a) {
                } else {
                    if (result is gg.z_2) {
                        val h = result.a
                        if (h != null) {
                            controller.u(h)
                            controller.v()
                        } else {
                            controller.v()
                        }
                    } else if (result == app.payment2.B_2.a) {
                        controller.t(payment.ui.H0_2.a)
                    } else if (result == app.payment2.C_2.a) {
                        controller.t(payment.ui.I0_2.a)
                    } else if (result == gg.w_2.a) {
                        controller.v()
                    }
                }
            }
            12 -> {
                val result = value as app.payment2.D_2
                val ln = target as gg.p1_2

                // gg.v_2.a calls ln.J(null) and returns before ln.r_2 is read; every other result
                // reads that state only inside its own branch.
                if (result == gg.v_2.a) {
                    ln.J(null)
                    return
                }

                val state = ln.r_2
                if (result is app.payment2.A_2) {
                    // The payload is wrapped with ng.o_2.Link and passed to ln.u before ln.A runs
                    // with SheetTopWallet.
                    val t = ng.q_2(result.a, ng.o_2.Link, 4)
                    ln.u(t)
                    ln.A(state.value as ng.r, gg.c1_2.SheetTopWallet)
                } else if (result is gg.x_2) {
                    val scope = androidx.lifecycle.n0_2.i(ln)
                    val block = gg.n1_2(ln, result.a, null)
                    fi.D_2.y(scope, ln.d, null, block, 2)
                } else if (result == gg.y_2.a) {
                    // ln.Y is set before ln.X changes, and the "processing" flag is raised on
                    // ln.f.
                    ln.Y = gg.c1_2.SheetTopWallet
                    ln.f.e("processing", true)
                    val onEach = ln.X
                    onEach.value = ng.u_2.b
                } else if (result is gg.z_2) {
                    val g2 = result.a
                    // Both arms call ln.A with SheetBottomBuy; only a non-null payload is passed
                    // to ln.u first.
                    if (g2 != null) {
                        ln.u(g2)
                        ln.A(state.value as ng.r, gg.c1_2.SheetBottomBuy)
                    } else {
                        ln.A(state.value as ng.r, gg.c1_2.SheetBottomBuy)
                    }
                } else if (result == app.payment2.B_2.a) {
                    // B_2.a and C_2.a both select SheetBottomBuy and differ only in the value
                    // placed in ln.X: ng.t_2(null) here, ng.u_2.b below.
                    ln.Y = gg.c1_2.SheetBottomBuy
                    val confirmState = ng.t_2(null)
                    val onEach2 = ln.X
                    onEach2.value = confirmState
                } else if (result == app.payment2.C_2.a) {
                    ln.Y = gg.c1_2.SheetBottomBuy
                    val idleState = ng.u_2.b
                    val onEach3 = ln.X
                    onEach3.value = idleState
                } else if (result == gg.w_2.a) {
                    ln.z()
                }
            }
            13 -> {
                val length = (value as String).length
                val entryViewState = target as app.data.session.G_2
                val entryWithError = entryViewState.g.z
                val next: bh.j1_2?
                if (length == 0) {
                    next = null
                } else {
                    val action = hg.v_2(entryViewState, 2)
                    next = bh.i1_2(2131231498, true, action, 2)
                }
                while (true) {
                    val current = entryWithError.value
                    if (entryWithError.compareAndSet(current, next)) return
                }
            }
            14 -> {
                val text = value as String
                val form = target as bh.m0_2?
                val inputValidator = form?.c
                val message = if (inputValidator != null) {
                    di.m.y0(
                        inputValidator.A.value as String,
                        ((inputValidator.F.x as Function0<*>).invoke() as bh.y0_2).c()
                    )
                } else {
                    null
                }
                // Text is forwarded only when form is non-null and message is null or passes
                // di.m.q0; a null form yields a null message and then skips forwarding.
                if ((message == null || di.m.q0(message)) && form != null) {
                    form.c?.E?.B(text)
                }
            }
            15 -> {
                (target as CardMultilineWidget).`getCardBrandView$payments_core_release`().setCbcEligible(value as Boolean)
            }
            16 -> {
                // True hides the progress bar (8 is View.GONE); false leaves it as it is.
                val boolean = value as Boolean
                if (boolean) {
                    val progressBar = (target as PaymentAuthWebViewActivity).i().b
                    progressBar.setVisibility(8)
                }
            }
            17 -> {
                val boolean = value as Boolean
                // False emissions are ignored; only true calls cn.a().
                if (boolean) {
                    val cn = (target as q0.n_2)
                    cn.a()
                }
            }
            18 -> {
                // A null string returns at once without touching the target.
                val str = value as String? ?: return
                (target as qg.E_2).j.E.B(str)
            }
            19 -> {
                val authState = target as ug.z_2
                val state = value as ei.a_2
                val searchFlow = authState.d
                // Same retry pattern as type 6: ug.o_2.a rebuilds from the latest value with
                // state.e until compareAndSet succeeds.
                while (true) {
                    val current = searchFlow.value
                    val updated = ug.o_2.a(current as ug.o_2, state.e, null, 6)
                    if (searchFlow.compareAndSet(current, updated)) return
                }
            }
            20 -> {
                // Types 20 and 21 drop nulls in the same way as type 10.
                val result = value as yf.o_2?
                if (result != null) {
                    (target as GooglePayLauncherActivity).g(result)
                }
            }
            21 -> {
                val m = value as yf.M_2?
                if (m != null) {
                    (target as GooglePayPaymentMethodLauncherActivity).g(m)
                }
            }
            else -> {
                (target as (lg.a_2) -> Any?)(value as lg.a_2)
            }
        }
    }
}
