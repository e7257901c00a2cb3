/*
 * Undoes a registration when its effect is disposed, with kind choosing one of fourteen cleanups
 * applied to target using argument. FunctionLambda kind 0 creates the kind 0 instance right after
 * adding an observer, so dispose removes that same observer object. Kind 6 clears its state after
 * acting, so a second dispose of it finds nothing to do.
 */
package app.ui

import a0.*

import G.x0_2
import I0.T_2
import J.V
import L1.N_2
import L1.Z_2
import a0.P0_2
import a0.W_2
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.J_2
import y.d0_2
import y.e0_2
import y.h0_2
import y.k0_2

class DisposeAction(val target: Any?, val kind: Int, val argument: Any?) : a0.E_2 {

    override fun dispose() {
        when (kind) {
            0 -> {
                // Remove the observer that was added when the effect started
                (target as z3.l).D.d(argument as q_2)
            }
            1 -> {
                // An empty list makes this branch do nothing; otherwise each entry is passed in
                // order to argument.b().b.
                val entries = (target as P0_2).value as List<z3.l>
                for (entry in entries) {
                    (argument as i_2).b().b(entry)
                }
            }
            2 -> {
                // Remove the new-intent listener from the activity when the effect is disposed
                (target as ComponentActivity).removeOnNewIntentListener(argument as Bd.b_2)
            }
            3 -> {
                // Unbind when no more consumers
                val binding = target as x0_2
                // Reference count: with s at 2, the first dispose leaves 1 and stops there, and
                // the second reaches 0 and detaches the root view.
                binding.s--
                if (binding.s == 0) {
                    Z_2.a
                    val rootView = argument as View
                    // Both helpers get null for the root view before the attach-state listener
                    // held in binding.t is removed.
                    N_2.u(rootView, null)
                    Z_2.r(rootView, null)
                    rootView.removeOnAttachStateChangeListener(binding.t)
                }
            }
            4 -> {
                // unregisterComponentCallbacks
                (target as Context).applicationContext.unregisterComponentCallbacks(argument as T_2)
            }
            5 -> {
                (target as V).c.add(argument)
            }
            6 -> {
                val state = target as W_2
                // A null value means nothing is pending, so neither the source nor the state is
                // touched.
                val pending = state.value as F.p_2?
                if (pending != null) {
                    val interaction = F.o_2(pending)
                    val source = argument as F.m?
                    if (source != null) {
                        (source as F.n_2).c(interaction)
                    }
                    // Cleared even when source is null, so a repeated dispose skips this branch.
                    state.value = null
                }
            }
            7 -> {
                val lifecycle = (target as J_2).lifecycle
                val observer = argument as L1.n_2
                lifecycle.d(observer)
            }
            8 -> {
                ((target as qg.m).n as (Any?) -> Any?).invoke(qg.k_2.x)
                val trackedSource = argument as qg.E_2
                // Compared with true, so a missing or false flag leaves the source as it is.
                if (trackedSource.d.b("should_reset") == true) {
                    trackedSource.p(null)
                }
                trackedSource.p.f(null)
                trackedSource.r_2.f(null)
                trackedSource.y?.i()
                // y is set to null after i() runs, so a later dispose does not call i() again.
                trackedSource.y = null
            }
            9 -> {
                val lifecycle = (target as J_2).lifecycle
                val observer = argument as ug.k_2
                lifecycle.d(observer)
            }
            10 -> {
                (target as y.L_2).a.m(argument as y.I_2)
            }
            11 -> {
                (target as k0_2).i.remove(argument as k0_2)
            }
            12 -> {
                val navigator = target as k0_2
                val backStackEntry = argument as e0_2
                val navBackStackEntry = backStackEntry.b.value as d0_2?
                if (navBackStackEntry != null) {
                    navigator.h.remove(navBackStackEntry.e)
                }
            }
            else -> {
                (target as k0_2).h.remove(argument as h0_2)
            }
        }
    }

}
