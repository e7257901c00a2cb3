/*
 * Does nothing when invoked; instance is a shared zero-argument singleton.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    companion object {
        @JvmField
        val instance: NoOpLambda = NoOpLambda(0)
    }

    override fun invoke() {
    }
}
