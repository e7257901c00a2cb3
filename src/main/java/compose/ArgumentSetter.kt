/*
 * A callable that, given an h_2, stores O_2.j into its a.c field; mode 0 and every other mode run
 * the same assignment, so DEFAULT and VARIANT behave alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose

import z3.O_2
import z3.h_2
import z3.a
import z3.c

class ArgumentSetter(
    @JvmField val mode: Int
) : Function1<h_2, Unit> {

    override fun invoke(builder: h_2) {
        when (mode) {
            0 -> {
                val navType = O_2.j
                builder.a.c = navType
            }
            else -> {
                val navType = O_2.j
                builder.a.c = navType
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = ArgumentSetter(0)

        @JvmField
        val VARIANT = ArgumentSetter(1)
    }
}
