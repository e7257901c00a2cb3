/*
 * A no-op callback; index only distinguishes the four shared instances and does not change
 * behavior.
 */
package app.checkout.payment

class UnitCallback(val index: Int) : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        val noOpFirst = UnitCallback(0)
        val noOpSecond = UnitCallback(1)
        val noOpThird = UnitCallback(2)
        val noOpFourth = UnitCallback(3)
    }
}
