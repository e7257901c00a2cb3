/*
 * Behaves according to kind. IGNORE (kind 0) casts its argument to PlacementContext and returns
 * Unit. Any other kind, as in RESTORE, builds a LayoutStateHolder from list elements 0 and 1,
 * which is the IntArray order that IntArrayMatrixLambda produces.
 */
package app.ui.lambda2

import nodes.PlacementContext
import kotlin.jvm.internal.Lambda

class IntArrayPairMapper(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        if (this.kind == 0) {
            argument as PlacementContext
            return Unit
        }

        val pair = argument as List<*>
        return LayoutStateHolder(
            pair[0] as IntArray,
            pair[1] as IntArray
        )
    }

    companion object {
        @JvmField
        val IGNORE = IntArrayPairMapper(1, 0)

        @JvmField
        val RESTORE = IntArrayPairMapper(1, 1)
    }
}
