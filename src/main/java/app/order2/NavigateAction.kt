/*
 * Configures the H_2 it receives: sets d to 0 and f to false, runs b_2.F on a new U, then copies
 * U's a and b into f and g. Both modes run the same steps.
 */
package app.order2

import z3.H_2
import z3.U
import z3.b_2
import z3.a
import z3.b
import z3.d
import z3.f
import z3.g

class NavigateAction(val mode: Int) : Function1<H_2, Unit> {
    override fun invoke(batchOwner: H_2) {
        when (mode) {
            0 -> {
                var navOptions = batchOwner
                navOptions.d = 0
                navOptions.f = false
                var builder2 = U()
                // f and g read U's values only after b_2.F has filled them in.
                b_2.F.invoke(builder2)
                navOptions.f = builder2.a
                navOptions.g = builder2.b
            }
            else -> {
                var navOptions = batchOwner
                navOptions.d = 0
                navOptions.f = false
                var builder2 = U()
                b_2.F.invoke(builder2)
                navOptions.f = builder2.a
                navOptions.g = builder2.b
            }
        }
    }
    companion object {
        val DEFAULT: NavigateAction = NavigateAction(0)
        val ALTERNATE: NavigateAction = NavigateAction(1)
    }
}
