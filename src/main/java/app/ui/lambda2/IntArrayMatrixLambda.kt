/*
 * Turns a LayoutStateHolder into a two-element list. The list holds the current IntArray values of
 * the scroll position's indices and offsets states, in that order. The shared INSTANCE has arity
 * 2.
 */
package app.ui.lambda2

import collections.ArrayOps
import saving.SaveScope
import state.SnapshotValue
import kotlin.jvm.internal.Lambda

class IntArrayMatrixLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(previous: Any?, current: Any?): Any? {
        previous as SaveScope
        val arrays = arrayOfNulls<IntArray>(2)
        val gridState = current as LayoutStateHolder
        arrays[0] = (gridState.scrollPosition.indicesState as SnapshotValue).value as IntArray
        arrays[1] = (gridState.scrollPosition.offsetsState as SnapshotValue).value as IntArray
        return ArrayOps.toList(arrays)
    }

    companion object {
        @JvmField
        val INSTANCE = IntArrayMatrixLambda(2)
    }
}
