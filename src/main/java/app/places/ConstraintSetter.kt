/*
 * Holds twelve shared one-argument callbacks in one class, each choosing its branch by kind on
 * every invoke. Ten kinds take an i1.f_2 scope and link its fields e and g (through bh.t0_2.y) and
 * d and f (through bh.u0_2.G) to the fields c, e, b and d of the scope's c. Kind 7 maps a
 * SocialLinkUiState to its id, and kind 11 hands back its String argument. Because the kind never
 * changes after construction, each companion instance can be reused wherever that block is needed.
 */
package app.places

import app.uistate.SocialLinkUiState
import kotlin.jvm.internal.Lambda
import i1.*

/**
 * Shared one-argument lambda; [kind] selects which constraint block (or key selector) runs.
 */
class ConstraintSetter(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    // The argument is cast to the type the kind expects, so a mismatched value fails with
    // ClassCastException; every scope block returns Unit.
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Every link call passes 0.0f and 6 unchanged; only which pairs are linked, and in
                // what order, differs between kinds.
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            1 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kind 1 is the only block that sets all four pairs: e to c, g to e, d to b and f
                // to d.
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            2 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kind 2 makes the same three calls in the same order as kind 0, so
                // TOP_START_CONSTRAINT and TOP_END_CONSTRAINT behave alike.
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            3 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kinds 3 and 10 run identical calls in identical order: d to b, e to c, then f to
                // d.
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            4 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kind 4 sets only two pairs, e to c and then d to b, leaving g and f untouched.
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                return Unit
            }
            5 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kinds 5 and 8 run identical blocks: d to b, e to c, then g to e.
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                return Unit
            }
            6 -> {
                val scope = o as i1.f_2
                // Kind 6 is the only block that calls scope.b first, passing an
                // app.data.session.D_2 built from i1.s_2.x; its three links that follow match kind
                // 0.
                scope.b(app.data.session.D_2(i1.s_2.x))
                val refs: i1.g_2 = scope.c
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            7 -> {
                val link = o as SocialLinkUiState
                // Kind 7 reads no scope and returns the id instead of Unit, so its result type
                // differs from every other listed kind.
                return link.id
            }
            8 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                return Unit
            }
            9 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                // Kind 9 links f to d first, then e to c and g to e.
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.t0_2.y(scope.g, refs.e, 0.0f, 6)
                return Unit
            }
            10 -> {
                val scope = o as i1.f_2
                val refs: i1.g_2 = scope.c
                bh.u0_2.G(scope.d, refs.b, 0.0f, 6)
                bh.t0_2.y(scope.e, refs.c, 0.0f, 6)
                bh.u0_2.G(scope.f, refs.d, 0.0f, 6)
                return Unit
            }
            else -> {
                // Kind 11 and any kind not listed above reach this branch; the argument comes back
                // as is, and anything other than a String makes the cast throw.
                val value = o as String
                return value
            }
        }
    }

    companion object {
        @JvmField
        val TOP_START_CONSTRAINT = ConstraintSetter(1, 0)

        @JvmField
        val TOP_CENTER_CONSTRAINT = ConstraintSetter(1, 1)

        @JvmField
        val TOP_END_CONSTRAINT = ConstraintSetter(1, 2)

        @JvmField
        val CENTER_START_CONSTRAINT = ConstraintSetter(1, 3)

        @JvmField
        val CENTER_CONSTRAINT = ConstraintSetter(1, 4)

        @JvmField
        val CENTER_END_CONSTRAINT = ConstraintSetter(1, 5)

        @JvmField
        val BOTTOM_START_CONSTRAINT = ConstraintSetter(1, 6)

        @JvmField
        val NAME_CONSTRAINT = ConstraintSetter(1, 7)

        @JvmField
        val BOTTOM_CENTER_CONSTRAINT = ConstraintSetter(1, 8)

        @JvmField
        val BOTTOM_END_CONSTRAINT = ConstraintSetter(1, 9)

        @JvmField
        val START_CONSTRAINT = ConstraintSetter(1, 10)

        @JvmField
        val ID_CONSTRAINT = ConstraintSetter(1, 11)
    }
}
