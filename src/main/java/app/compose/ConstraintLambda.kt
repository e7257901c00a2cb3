/*
 * Constraint block applied to an i1.f_2 scope, in three presets exposed by the companion. Each
 * preset links scope fields to the matching fields of scope.c, passing 0.0f and 6. Mode 0 links e,
 * g and f, mode 1 adds d, and any other mode, as used by ConstrainEnd, first calls scope.b with a
 * D_2 built from i1.s_2.x and then applies mode 1's four links.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import i1.*

class ConstraintLambda(private val mode: Int) : Function1<i1.f_2, Unit> {

    companion object {
        val ConstrainStart = ConstraintLambda(0)
        val ConstrainCenter = ConstraintLambda(1)
        val ConstrainEnd = ConstraintLambda(2)
    }

    override fun invoke(scope: i1.f_2) {
        when (mode) {
            // In every mode, e and g go through t0_2.y, while d and f go through u0_2.G.
            0 -> {
                bh.t0_2.y(scope.e, scope.c.c, 0.0f, 6)
                bh.t0_2.y(scope.g, scope.c.e, 0.0f, 6)
                bh.u0_2.G(scope.f, scope.c.d, 0.0f, 6)
            }
            1 -> {
                bh.u0_2.G(scope.d, scope.c.b, 0.0f, 6)
                bh.u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                bh.t0_2.y(scope.e, scope.c.c, 0.0f, 6)
                bh.t0_2.y(scope.g, scope.c.e, 0.0f, 6)
            }
            else -> {
                scope.b(app.data.session.D_2(i1.s_2.x))
                bh.u0_2.G(scope.d, scope.c.b, 0.0f, 6)
                bh.u0_2.G(scope.f, scope.c.d, 0.0f, 6)
                bh.t0_2.y(scope.e, scope.c.c, 0.0f, 6)
                bh.t0_2.y(scope.g, scope.c.e, 0.0f, 6)
            }
        }
    }
}
