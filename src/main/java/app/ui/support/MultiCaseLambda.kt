/*
 * A single-argument function with 29 numbered bodies. The kind fixed at construction selects one,
 * and the body casts receiver and input to the types it expects. Most bodies either call into
 * receiver, returning Unit, or build a small value from input and a receiver field. Many value
 * results are a single-entry map keyed by an identifier read from receiver. A receiver or input of
 * the wrong type for its kind fails with a ClassCastException, because every cast is unchecked.
 */
package app.ui.support

import a0.*

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import com.jalbenia.tech.preferences.onboarding.NutritionOnboardingViewModel
import menuselect.MenuSelection
import menustate.SelectMenuState
import navargs.ScreenArgs
import nutrition.NutritionOption
import onboarding.NutritionOnboardingState
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Single-argument lambda whose body is chosen by [kind]; [receiver] is the captured object
 * that body works on. Kinds outside 0..28 use the last branch.
 */
class MultiCaseLambda(
    val receiver: Any?,
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as I0.o0_2).invoke()
                return Unit
            }
            1 -> {
                (receiver as PressHandler).invoke()
                return Unit
            }
            2 -> {
                // Selecting an option while selectionJob is non-null does nothing.
                val item = input as NutritionOption
                val store = receiver as NutritionOnboardingViewModel
                // Only one submission job runs at a time
                if (store.selectionJob == null) {
                    // The current value is read before the job launches, so the job gets both the
                    // old value and the newly chosen item.
                    val old = (store.uiState.value as NutritionOnboardingState).currentValue
                    val job = fi.D_2.y(
                        store.viewModelScope,
                        fi.M_2.b,
                        null,
                        Sd.l(store, old, item, null),
                        2
                    )
                    // The job is kept on the view model; this check stays skipped until that field
                    // is reset to null.
                    store.selectionJob = job
                }
                return Unit
            }
            3 -> {
                // Returns a one-entry map whose key is the receiver's e field and whose value is
                // the input; kinds 7 and 25 use the same shape.
                val result = input as gh.a_2
                val store = (receiver as Tg.E_2).e
                return mapOf(Pair(store, result))
            }
            4 -> {
                val country = input as String
                // Keeps only the receiver's b items whose e passes di.t_2.Z against country with
                // false as the third argument. It then hands their x values to Ih.o_2.G0, whose
                // result is returned as a nullable String.
                val filtered = ((receiver as Tg.H_2).b as Iterable<*>).filter {
                    di.t_2.Z(country, (it as mh.z_2).e, false)
                }
                return Ih.o_2.G0(filtered.map { (it as mh.z_2).x }) as String?
            }
            5 -> {
                val format = input as String?
                return when ((receiver as Tg.P_2).p.ordinal) {
                    // For ordinal 0, format "US", "GB" or "CA" yields the e values of all entries
                    // except PostalCode and Name. Any other format, including null, drops only
                    // Name.
                    0 -> if (format != null) when (format) {
                        "CA", "GB", "US" -> {
                            (Tg.O_2.a as Iterable<Zg.n_2>)
                                .filter { it != Zg.n_2.PostalCode && it != Zg.n_2.Name }
                                .map { it.e }
                                .toSet()
                        }
                        else -> (Tg.O_2.a as Iterable<Zg.n_2>)
                            .filter { it != Zg.n_2.Name }
                            .map { it.e }
                            .toSet()
                    } else (Tg.O_2.a as Iterable<Zg.n_2>)
                        .filter { it != Zg.n_2.Name }
                        .map { it.e }
                        .toSet()
                    // Ordinal 1 keeps every entry, ordinal 2 gives an empty set, and any further
                    // ordinal throws C2.P_2.
                    1 -> (Tg.O_2.a as Iterable<Zg.n_2>).map { it.e }.toSet()
                    2 -> emptySet<Any?>()
                    else -> throw C2.P_2(0)
                }
            }
            6 -> {
                val text = input as String
                (receiver as Tg.p0_2).e
                return text
            }
            7 -> {
                val flowVal = input as gh.a_2
                val store = (receiver as Tg.C1_2).d
                return mapOf(Pair(store, flowVal))
            }
            8 -> {
                // The receiver runs only when the input's x intent is non-null; otherwise the call
                // is a no-op returning Unit.
                val info = input as h.a_2
                val intent = info.x
                if (intent != null) {
                    (receiver as Tg.e0_2).invoke(intent)
                }
                return Unit
            }
            9 -> {
                val k = input as U0.K_2
                // A copy of the input with its first field cleared to null and the other four
                // unchanged is passed to receiver.a, and the value of the result is returned.
                val forwarded = U0.K_2(null, k.b, k.c, k.d, k.e)
                return (receiver as U0.p_2).a(forwarded).value
            }
            10 -> {
                val ser = input as z3.h_2
                // A null receiver intent gives null rather than false, and that null is what ser.b
                // receives.
                val originalIntent = receiver as Intent?
                val value = originalIntent?.getBooleanExtra("arg-time-slot-available", false)
                // The a.c field is set before b is called, so b is called with the descriptor
                // already set.
                ser.a.c = z3.O_2.h
                ser.b(value)
                return Unit
            }
            11 -> {
                val ser = input as z3.h_2
                // The serializer is first set up for ScreenArgs, with a.c as the class wrapper and
                // a.a as true, and then given the receiver, which may be null.
                val clazz = z3.L_2(ScreenArgs::class.java)
                ser.a.c = clazz
                ser.a.a = true
                ser.b(receiver as ScreenArgs?)
                return Unit
            }
            12 -> {
                // Null URIs are dropped here and in kind 13, so the receivers see only non-null
                // ones.
                val uri = input as Uri?
                if (uri != null) {
                    (receiver as be.k_2).invoke(uri)
                }
                return Unit
            }
            13 -> {
                val uri = input as Uri?
                if (uri != null) {
                    (receiver as be.l).invoke(uri)
                }
                return Unit
            }
            14 -> {
                // Unregisters the receiver from a0.A_2.x; no input is read.
                a0.A_2.x.removeFrameCallback(receiver as I0.Z_2)
                return Unit
            }
            15 -> {
                // The cancellation carries the completed job's throwable, if any, as its cause.
                val t = input as Throwable?
                val cancel = CancellationException("Recomposer effect job completed")
                cancel.initCause(t)
                val scope = receiver as a0.q0_2
                // All state changes happen while holding scope.b, so c, o, d and r_2 change
                // together.
                synchronized(scope.b) {
                    val job = scope.c
                    // With a running job, r_2 moves to ShuttingDown, the job is cancelled, o is
                    // cleared and a completion handler is attached. With no job, the cancellation
                    // is kept in d and r_2 goes straight to ShutDown.
                    if (job != null) {
                        scope.r_2.l(null, a0.l0_2.ShuttingDown)
                        job.c(cancel)
                        scope.o = null
                        job.m(V0.k_2(scope, 12, t))
                    } else {
                        scope.d = cancel
                        scope.r_2.l(null, a0.l0_2.ShutDown)
                    }
                }
                return Unit
            }
            16 -> {
                (receiver as a0.v_2).x(input)
                return Unit
            }
            17 -> {
                (receiver as a4.f_2).G = true
                return Unit
            }
            18 -> {
                val address = input as mh.a_2
                receiver as pay.Y_2
                return pay.E_2(address)
            }
            19 -> {
                val t = input as Throwable?
                val scope = receiver as b2.P_2
                // A null throwable reports nothing to scope.g, but the close step below still
                // runs.
                if (t != null) {
                    scope.g.U(b2.Q_2(t))
                }
                // Only close the connection if it was ever created
                if (scope.i.isInitialized()) {
                    (scope.i.value as d2.j_2).close()
                }
                return Unit
            }
            20 -> {
                val name = input as String?
                val set = receiver as bh.c_2
                // A non-null name is first passed to set.j.c.E.B. The cards are then read from the
                // y map under that name, or from the x list when name is null, with a missing
                // entry giving an empty list.
                if (name != null) {
                    set.j.c.E.B(name)
                }
                val list = if (name != null) {
                    (set.l_2.y as LinkedHashMap<*, *>)[name] as List<*>?
                } else {
                    set.l_2.x as ArrayList<*>?
                } ?: emptyList<Any?>()

                for (item in list) {
                    val card = item as app.util.O0_2
                    val ri = set.c
                    val scope = set.d
                    val type = card.a()
                    val matches = type == app.util.U.K
                    // Only cards of type U.K whose unwrapped e is a W0_2 get an update. It is a
                    // bh.i1_2 when the Zg.c_2 check on name and scope passes, and null otherwise.
                    if (matches) {
                        val unwrapped = (card as? app.util.U0_2)?.c
                        val nav = unwrapped?.e as? app.util.W0_2
                        if (nav != null) {
                            val res = if ((ri as? Zg.c_2)?.g(name, scope) == true) {
                                bh.i1_2(2131231576, 2131952957, true, Y3.j_2(ri, 12))
                            } else {
                                null
                            }
                            (nav.z as ii.F0_2).k(res)
                        }
                    }
                    // Every card, matched or not, receives set.b, and the list is returned.
                    card.f(set.b)
                }
                return list
            }
            21 -> {
                val value = input as Boolean
                // The M_2 result is produced only when input is false and the receiver's x is
                // true; every other combination returns null.
                if (!value && (receiver as bh.s_2).x) {
                    return app.util.M_2(2131953026, null)
                }
                return null
            }
            22 -> {
                val checked = input as Boolean
                val id = (receiver as bh.t_2).a
                // The value text is the Boolean's string form, so true becomes "true" paired with
                // true.
                val cvc = checked.toString()
                return mapOf(Pair(id, gh.a_2(cvc, checked)))
            }
            23 -> {
                val number = input as String
                val v = receiver as app.util.Y_2
                // The flag is true only when the length matches v.b.e; if e were 16, "4242" gives
                // false.
                return mapOf(Pair(v.a, gh.a_2(number, number.length == v.b.e)))
            }
            24 -> {
                (receiver as q0.n_2).a()
                return Unit
            }
            25 -> {
                val name = input as gh.a_2
                val id = (receiver as app.util.S0_2).a()
                return mapOf(Pair(id, name))
            }
            26 -> {
                val prefs = input as MenuSelection
                val state = (receiver as SelectMenuViewModel).mutableUiState
                // The current SelectMenuState is copied with the new selection and written back.
                state.value = (state.value as SelectMenuState).copy(prefs)
                return Unit
            }
            27 -> {
                val addr = input as mh.a_2
                val feature: h.d_2? = (receiver as cg.i_2).e
                // The receiver's e, when non-null, wins over the input address; kind 28 applies
                // the same rule with n.f.
                return if (feature != null) cg.n_2(feature) else cg.n_2(addr)
            }
            28 -> {
                val address = input as mh.a_2
                val n = (receiver as uh.a_2).get() as bg.a_2
                val r: h.d_2? = n.f
                return if (r != null) pay.E_2(r) else pay.E_2(address)
            }
            else -> {
                // Input must be a Number. A null item from b gives a null result instead of an
                // exception.
                val idx = (input as Number).toInt()
                val item = (receiver as C3.d_2).b(idx) as ee.p_2?
                return item?.a
            }
        }
    }
}
