/*
 * Six no-argument blocks that do nothing, each a companion field with its own kind. Every branch
 * of invoke returns Unit, so the kind value never changes the behavior.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

class EmptyActionLambda(arity: Int, val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val emptyAction0 = EmptyActionLambda(0, 0)

        @JvmField
        val emptyAction1 = EmptyActionLambda(0, 1)

        @JvmField
        val emptyAction2 = EmptyActionLambda(0, 2)

        @JvmField
        val emptyAction3 = EmptyActionLambda(0, 3)

        @JvmField
        val emptyAction4 = EmptyActionLambda(0, 4)

        @JvmField
        val emptyAction5 = EmptyActionLambda(0, 5)
    }
}
