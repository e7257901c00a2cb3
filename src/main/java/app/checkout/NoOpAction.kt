/*
 * Supplies shared zero-argument callbacks whose invoke does nothing. The companion holds seven
 * distinct instances with ids 0 to 6, and CheckoutScreenEvents uses each one as a separate
 * default.
 */
package app.checkout

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int, private val id: Int) : Lambda<Unit>(arity), Function0<Unit> {
    companion object {
        @JvmField
        val noOpZero = NoOpAction(0, 0)
        @JvmField
        val noOpOne = NoOpAction(0, 1)
        @JvmField
        val noOpTwo = NoOpAction(0, 2)
        @JvmField
        val noOpThree = NoOpAction(0, 3)
        @JvmField
        val noOpFour = NoOpAction(0, 4)
        @JvmField
        val noOpFive = NoOpAction(0, 5)
        @JvmField
        val noOpSix = NoOpAction(0, 6)
    }

    override fun invoke() {
        // No-op
    }
}
