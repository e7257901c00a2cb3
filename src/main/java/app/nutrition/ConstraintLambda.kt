/*
 * Applies one of three fixed setups to an i1.f_2 scope, picked by content. Value 0 does nothing.
 * Value 1 passes scope.d, scope.f and scope.g with their parent counterparts to bh.u0_2.G or
 * bh.t0_2.y with a margin of 16, and also calls scope.b. Any other value handles four fields with
 * a margin of 0, except 8 for scope.f. The companion keeps one shared instance per value.
 */
package app.nutrition

import i1.b
import i1.c
import i1.d
import i1.e
import i1.f
import i1.g
import kotlin.jvm.internal.Lambda

class ConstraintLambda(arity: Int, val content: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (content) {
            0 -> Unit
            1 -> {
                val scope = p1 as i1.f_2
                val parent = scope.c
                val margin = 16f
                bh.u0_2.G(scope.d, parent.b, margin, 4)
                bh.u0_2.G(scope.f, parent.d, margin, 4)
                scope.b(app.data.session.D_2(i1.s_2.x))
                bh.t0_2.y(scope.g, parent.e, margin, 4)
            }
            else -> {
                val scope = p1 as i1.f_2
                val parent = scope.c
                bh.u0_2.G(scope.d, parent.b, 0.0f, 6)
                bh.u0_2.G(scope.f, parent.d, 8f, 4)
                bh.t0_2.y(scope.e, parent.c, 0.0f, 6)
                bh.t0_2.y(scope.g, parent.e, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField
        val ignoreItem = ConstraintLambda(1, 0)

        @JvmField
        val marginConstraints = ConstraintLambda(1, 1)

        @JvmField
        val edgeConstraints = ConstraintLambda(1, 2)
    }

}
