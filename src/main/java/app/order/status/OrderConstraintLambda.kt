/*
 * Supplies the constraint block for one layout element, chosen by caseId from 0 to 28, with any
 * other id falling to a default branch. Each branch passes scope.d and scope.f to u0_2.G and
 * scope.e and scope.g to t0_2.y, pairing each with a member of either the scope's own c or the
 * captured refs, sometimes with a margin. Some branches also pass a D_2 value to scope.a or
 * scope.b. Every branch reads refs at least once. The class keeps no state beyond its two
 * constructor values.
 */
package app.order.status

import app.util.t0_2
import app.util.u0_2
import app.data.session.D_2
import i1.f_2
import i1.g_2
import i1.s_2
import i1.*
import S.z0_2

/**
 * Constrain blocks of the order status layout, selected by caseId;
 * refs is the reference the element is placed against.
 */
class OrderConstraintLambda(
    private val refs: g_2,
    private val caseId: Int
) : (f_2) -> Unit {
    /**
     * In every branch, a 0.0f margin goes with a last argument of 6, and a nonzero margin goes
     * with 4.
     */
    override fun invoke(scope: f_2) {
        when (caseId) {
            0 -> {
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                // Case 0 links e to refs.e with a 12f margin, the only use of 12 in this file.
                scope.b(D_2(s_2.x))
                t0_2.y(scope.e, refs.e, 12f, 4)
            }
            1 -> {
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, refs.c, 8f, 4)
                // Cases 1 and 22 pass the same fill to both scope.a and scope.b and differ only in
                // the margin between g and refs.c: 8f here and 0.0f in case 22.
                val fill = s_2.x
                scope.a(D_2(fill))
                scope.b(D_2(fill))
            }
            2 -> {
                // This is the only branch that gives scope.b a z0_2 value rather than s_2.x; its
                // margin local is shared by its two links to the parent.
                scope.b(D_2(z0_2(0.415f, 2)))
                val parent = scope.c
                val margin = 16f
                t0_2.y(scope.g, parent.e, margin, 4)
                u0_2.G(scope.d, parent.b, margin, 4)
                u0_2.G(scope.f, refs.b, 4f, 4)
            }
            3 -> {
                // This mirrors case 2 with d and f swapped: f links to parent.d with 16f, and d
                // links to refs.d with 4f.
                val parent = scope.c
                val margin = 16f
                u0_2.G(scope.f, parent.d, margin, 4)
                t0_2.y(scope.g, parent.e, margin, 4)
                u0_2.G(scope.d, refs.d, 4f, 4)
                scope.b(D_2(s_2.x))
            }
            4 -> {
                // Cases 4, 10 and 19 make the same three links in a different order; case 19 also
                // links f to refs.b and sets the fill.
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
                u0_2.G(scope.d, scope.c.b, 0.0f, 6)
            }
            5 -> {
                // Cases 5 and 7 match the else branch exactly, so an unknown caseId lays out like
                // them.
                u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            6 -> {
                u0_2.G(scope.d, refs.b, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                u0_2.G(scope.f, refs.d, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            7 -> {
                u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            8 -> {
                u0_2.G(scope.d, scope.c.b, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 8f, 4)
                scope.b(D_2(s_2.x))
            }
            9 -> {
                val parentBottom = scope.c.d
                val bottom = scope.f
                // scope.f gets two calls, first against the parent's d and then against refs.d;
                // the combined result depends on how u0_2.G treats repeated calls.
                u0_2.G(bottom, parentBottom, 0.0f, 6)
                t0_2.y(scope.e, refs.e, 8f, 4)
                u0_2.G(scope.d, refs.b, 0.0f, 6)
                u0_2.G(bottom, refs.d, 0.0f, 6)
                scope.b(D_2(s_2.x))
            }
            10 -> {
                u0_2.G(scope.d, scope.c.b, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            11 -> {
                u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                // This is the shortest branch: d, g and the fill are left untouched.
                t0_2.y(scope.e, refs.e, 4f, 4)
            }
            12 -> {
                val parent = scope.c
                // Cases 12 and 13 differ only in the margin between f and refs.b: 0.0f here and 8f
                // in case 13.
                u0_2.G(scope.d, parent.b, 16f, 4)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 0.0f, 6)
                scope.b(D_2(s_2.x))
            }
            13 -> {
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 16f, 4)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 8f, 4)
                scope.b(D_2(s_2.x))
            }
            14 -> {
                // This is the only branch that sets scope.a without scope.b; otherwise it matches
                // case 23.
                scope.a(D_2(s_2.x))
                u0_2.G(scope.f, scope.c.d, 16f, 4)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            15 -> {
                val parent = scope.c
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.d, refs.d, 8f, 4)
                scope.b(D_2(s_2.x))
            }
            // This branch is identical line for line to case 15.
            16 -> {
                val parent = scope.c
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.d, refs.d, 8f, 4)
                scope.b(D_2(s_2.x))
            }
            17 -> {
                u0_2.G(scope.f, refs.b, 4f, 4)
                val parent = scope.c
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
            }
            18 -> {
                u0_2.G(scope.f, refs.b, 10f, 4)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            19 -> {
                u0_2.G(scope.d, scope.c.b, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 0.0f, 6)
                scope.b(D_2(s_2.x))
            }
            20 -> {
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                // This matches case 24 except for the 10f margin between f and refs.b.
                u0_2.G(scope.f, refs.b, 10f, 4)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                scope.b(D_2(s_2.x))
            }
            21 -> {
                val parent = scope.c
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                u0_2.G(scope.d, refs.d, 8f, 4)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                scope.b(D_2(s_2.x))
            }
            22 -> {
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, refs.c, 0.0f, 6)
                val fill = s_2.x
                scope.a(D_2(fill))
                scope.b(D_2(fill))
            }
            23 -> {
                u0_2.G(scope.f, scope.c.d, 16f, 4)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
            24 -> {
                scope.b(D_2(s_2.x))
                val parent = scope.c
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 0.0f, 6)
            }
            // Cases 25 to 27 each link e and g to the parent and only one of d or f to refs, and
            // set no fill.
            25 -> {
                val parent = scope.c
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.d, refs.b, 0.0f, 6)
            }
            26 -> {
                val parent = scope.c
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
                u0_2.G(scope.f, refs.b, 0.0f, 6)
            }
            27 -> {
                u0_2.G(scope.d, refs.d, 0.0f, 6)
                val parent = scope.c
                t0_2.y(scope.e, parent.c, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
            }
            28 -> {
                scope.b(D_2(s_2.x))
                val parent = scope.c
                u0_2.G(scope.d, parent.b, 0.0f, 6)
                u0_2.G(scope.f, parent.d, 0.0f, 6)
                // Here e links to refs.e while g links to the parent, unlike most branches, which
                // give e and g the same target.
                t0_2.y(scope.e, refs.e, 0.0f, 6)
                t0_2.y(scope.g, parent.e, 0.0f, 6)
            }
            else -> {
                // This is the default for any caseId outside 0 to 28, including negatives.
                u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                t0_2.y(scope.e, refs.c, 0.0f, 6)
                t0_2.y(scope.g, refs.e, 0.0f, 6)
            }
        }
    }
}
