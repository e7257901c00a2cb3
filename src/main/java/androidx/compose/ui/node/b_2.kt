/*
 * Rates how closely two o_2 elements match, returning 2, 1 or 0, and keeps a shared X_2 whose z is
 * set to -1.
 */
package androidx.compose.ui.node

import H0.X_2
import compose.modifier.a_2
import compose.modifier.o_2

abstract class b_2 {
    companion object {
        @JvmField
        val a = X_2().apply { z = -1 }

        @JvmStatic
        fun a(thisElement: o_2, otherElement: o_2): Int {
            // Equality is tested first; a ForceUpdateElement also counts as a 1 when its wrapped a
            // passes a_2.a against the other element.
            return if (thisElement == otherElement) {
                2
            } else if (a_2.a(thisElement, otherElement) ||
                (thisElement is ForceUpdateElement &&
                        thisElement.a.let { a_2.a(it, otherElement) })
            ) {
                1
            } else {
                0
            }
        }
    }
}
