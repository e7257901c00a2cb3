/*
 * Zero-argument function object whose invoke does nothing; id is stored but unused by invoke, and
 * the companion holds six shared instances with ids 0 to 5.
 */
package app.food

class UnitLambda(val id: Int) : () -> Unit {
    override fun invoke() {
        // no-op
    }

    companion object {
        @JvmField
        val NOOP_0 = UnitLambda(0)
        @JvmField
        val NOOP_1 = UnitLambda(1)
        @JvmField
        val NOOP_2 = UnitLambda(2)
        @JvmField
        val NOOP_3 = UnitLambda(3)
        @JvmField
        val NOOP_4 = UnitLambda(4)
        @JvmField
        val NOOP_5 = UnitLambda(5)
    }
}
