/*
 * A no-op Function0: invoke returns without effect for every content value, so the three companion
 * instances differ only in their content field.
 */
package app.nutrition

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int, val content: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        when (content) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val instance = EmptyAction(0, 0)

        @JvmField
        val secondInstance = EmptyAction(0, 1)

        @JvmField
        val thirdInstance = EmptyAction(0, 2)
    }
}
