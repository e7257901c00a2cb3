/*
 * Supplies one-argument callbacks chosen by an integer kind. Kind 0 ignores its argument and
 * returns a value built from two Float tweens of 350 milliseconds each. Kinds 1 to 3 cast the
 * argument to i1.f_2 and pass its own d, e, f and g members to helpers, paired with the b, c, d
 * and e members of its c member. Kind 1 uses 16 on top and bottom. Kind 2 pairs only top, bottom
 * and end, each with 16. Kind 3 first calls b on the argument and then uses 0 on all four.
 */
package app.auth.ui

import androidx.compose.animation.core.tween
import i1.*

class LayoutSpecLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    // Shared instances let callers reuse one function object per kind instead of allocating a new
    // one each time.
    companion object {
        val TRANSITION = LayoutSpecLambda(0)
        val PADDED_CONSTRAINTS = LayoutSpecLambda(1)
        val PADDED_CHAIN = LayoutSpecLambda(2)
        val CENTERED_CONSTRAINTS = LayoutSpecLambda(3)
    }

    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                return bh.f0_2.m0(x.u_2.d(tween<Float>(350), 2), x.u_2.e(tween<Float>(350), 2))
            }
            1 -> {
                val scope = target as i1.f_2
                val parent = scope.c
                val topAnchor = parent.b
                val padding = 16f
                bh.u0_2.G(scope.d, topAnchor, padding, 4)
                val startAnchor = parent.c
                bh.t0_2.y(scope.e, startAnchor, 0.0f, 6)
                val endAnchor = parent.e
                bh.t0_2.y(scope.g, endAnchor, 0.0f, 6)
                val bottomAnchor = parent.d
                bh.u0_2.G(scope.f, bottomAnchor, padding, 4)
                return Unit
            }
            2 -> {
                val scope = target as i1.f_2
                val parent = scope.c
                val topAnchor = parent.b
                val padding = 16f
                bh.u0_2.G(scope.d, topAnchor, padding, 4)
                val bottomAnchor = parent.d
                bh.u0_2.G(scope.f, bottomAnchor, padding, 4)
                val endAnchor = parent.e
                bh.t0_2.y(scope.g, endAnchor, padding, 4)
                return Unit
            }
            else -> {
                val scope = target as i1.f_2
                scope.b(app.data.session.D_2(i1.s_2.y))
                val parent = scope.c
                val topAnchor = parent.b
                bh.u0_2.G(scope.d, topAnchor, 0.0f, 6)
                val bottomAnchor = parent.d
                bh.u0_2.G(scope.f, bottomAnchor, 0.0f, 6)
                val startAnchor = parent.c
                bh.t0_2.y(scope.e, startAnchor, 0.0f, 6)
                val endAnchor = parent.e
                bh.t0_2.y(scope.g, endAnchor, 0.0f, 6)
                return Unit
            }
        }
    }
}
