/*
 * Routes a one-argument callback by kind. Kind 0 registers an observer and returns the
 * DisposeAction that removes it. Kind 1 turns a change into a delta, negated when flag is set, and
 * sends it to a channel. Kind 2 may launch work, kind 3 builds an S1_2, and any other kind may
 * open a URI taken from a list.
 */
package app.ui

import a0.*

import Y.S1_2
import Y.T1_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Lambda

class FunctionLambda(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Puts the tracker in first, the channel in second and reverse in flag, fixing kind 1.
     */
    constructor(tracker: D0.d_2, channel: hi.i_2, reverse: Boolean) : this(reverse, tracker, channel, 1)

    /**
     * Note the swap: entry goes to first and list to second, with kind 0.
     */
    constructor(list: k0.q_2, entry: z3.l, enabled: Boolean) : this(enabled, entry, list, 0)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p0 as a0.F_2
                val entry = first as z3.l
                val enabled = flag
                val items = second as k0.q_2
                val observer = q_2(items, entry, enabled)
                entry.D.a(observer)
                // Returned so the caller can dispose it; kind 0 there removes exactly this
                // observer from entry.D.
                return DisposeAction(entry, 0, observer)
            }
            1 -> {
                val change = p0 as C0.t_2
                D0.e_2.a(first as D0.d_2, change)
                // When C0.r.c holds for the change, only the tracker update above happens and no
                // delta is sent.
                if (!C0.r.c(change)) {
                    val delta = C0.r.h(change, false)
                    change.a()
                    // Flip the delta when the flag is set
                    val adjustedDelta = if (flag) {
                        r0.c_2.h(-1.0f, delta)
                    } else {
                        delta
                    }
                    (second as hi.i_2).o(D.z_2(adjustedDelta))
                }
                return Unit
            }
            2 -> {
                val state = p0 as q0.q_2
                if ((state as q0.r).a() && flag) {
                    val target = second as M.e_2
                    val scope = first as ki.e_2
                    fi.D_2.y(scope, null, null, Jf.E_2(target, null), 3)
                }
                return Unit
            }
            3 -> {
                val textStyle = p0 as T1_2
                val enabled = flag
                val firstState = first as c1.b_2
                val secondState = second as Function1<Any, Any?>
                return S1_2(enabled, firstState, textStyle, secondState, false)
            }
            else -> {
                val actionList = p0 as List<*>
                // With flag false the list is ignored and first is not invoked.
                if (flag) {
                    (first as Function0<Unit>).invoke()
                    // If G0 yields null, first has already run but no activity is started.
                    val actionInfo = Ih.o_2.G0(actionList) as P0.c_2?
                    if (actionInfo != null) {
                        val uri = Uri.parse(actionInfo.a as String)
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setData(uri)
                        (second as Context).startActivity(intent)
                    }
                }
                return Unit
            }
        }
    }

}
