/*
 * Eight fixed single-argument blocks, chosen by kind and exposed as companion fields. Kinds 0, 1,
 * 2, 5 and 6 cast the argument to i1.f_2, read its c member, and call u0_2.G or t0_2.y on pairs of
 * members of the scope and of c, with 0.0f and 6. Kinds 3 and 4 convert a Number to Int. Any other
 * kind converts to Float, discards the result and returns Unit.
 */
package app.ui.compose2

import app.util.t0_2
import app.util.u0_2
import i1.b
import i1.c
import i1.d
import i1.e
import i1.f
import i1.g
import kotlin.jvm.internal.Lambda

class ConstraintSetter(arity: Int, val kind: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val scope = value as i1.f_2
                val parent = scope.c
                val parentTop = parent.b
                u0_2.G(scope.d, parentTop, 0.0f, 6)
                val parentBottom = parent.d
                u0_2.G(scope.f, parentBottom, 0.0f, 6)
                return Unit
            }
            1 -> {
                val scope = value as i1.f_2
                val parent = scope.c
                val parentTop = parent.b
                u0_2.G(scope.d, parentTop, 0.0f, 6)
                val parentStart = parent.c
                t0_2.y(scope.e, parentStart, 0.0f, 6)
                val parentEnd = parent.e
                t0_2.y(scope.g, parentEnd, 0.0f, 6)
                return Unit
            }
            2 -> {
                val scope = value as i1.f_2
                val parent = scope.c
                val parentBottom = parent.d
                u0_2.G(scope.f, parentBottom, 0.0f, 6)
                val parentStart = parent.c
                t0_2.y(scope.e, parentStart, 0.0f, 6)
                val parentEnd = parent.e
                t0_2.y(scope.g, parentEnd, 0.0f, 6)
                return Unit
            }
            // Kinds 3 and 4 behave the same way. An argument that is not a Number throws
            // ClassCastException.
            3 -> return (value as Number).toInt()
            4 -> return (value as Number).toInt()
            // Kinds 2 and 5 make the same three calls in the same order. Kind 6 makes the same
            // calls but with the bottom one last.
            5 -> {
                val scope = value as i1.f_2
                val parent = scope.c
                val parentBottom = parent.d
                u0_2.G(scope.f, parentBottom, 0.0f, 6)
                val parentStart = parent.c
                t0_2.y(scope.e, parentStart, 0.0f, 6)
                val parentEnd = parent.e
                t0_2.y(scope.g, parentEnd, 0.0f, 6)
                return Unit
            }
            6 -> {
                val scope = value as i1.f_2
                val parent = scope.c
                val parentStart = parent.c
                t0_2.y(scope.e, parentStart, 0.0f, 6)
                val parentEnd = parent.e
                t0_2.y(scope.g, parentEnd, 0.0f, 6)
                val parentBottom = parent.d
                u0_2.G(scope.f, parentBottom, 0.0f, 6)
                return Unit
            }
            else -> {
                (value as Number).toFloat()
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val linkTopBottom = ConstraintSetter(1, 0)

        @JvmField
        val linkTopStartEnd = ConstraintSetter(1, 1)

        @JvmField
        val linkBottomStartEnd = ConstraintSetter(1, 2)

        /**
         * numberToInt and numberAsInt perform the same conversion.
         */
        @JvmField
        val numberToInt = ConstraintSetter(1, 3)

        @JvmField
        val numberAsInt = ConstraintSetter(1, 4)

        @JvmField
        val alignBottomStretch = ConstraintSetter(1, 5)

        @JvmField
        val linkStartEndBottom = ConstraintSetter(1, 6)

        /**
         * ModalBottomSheet substitutes ignoreFloat for a defaulted onOffsetChanged. An argument
         * that is not a Number still throws at the cast.
         */
        @JvmField
        val ignoreFloat = ConstraintSetter(1, 7)
    }
}
