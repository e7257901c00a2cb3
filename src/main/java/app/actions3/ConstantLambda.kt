/*
 * Zero-argument constant callback: mode 0 returns a new false mutable state on each call, and any
 * other mode returns Unit.
 */
package app.actions3

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class ConstantLambda(arity: Int, @JvmField val mode: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> mutableStateOf(false)
        else -> Unit
    }

    companion object {

        @JvmField
        val returnFalse = ConstantLambda(0, 0)

        @JvmField
        val returnUnit = ConstantLambda(0, 1)
    }
}
