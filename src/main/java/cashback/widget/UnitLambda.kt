/*
 * A zero-argument callback that does nothing, whatever variant it was built with.
 */
package cashback.widget

class UnitLambda(private val variant: Int) : () -> Unit {
    override fun invoke() { /* no-op */ }
    companion object {
        val unitFirst = UnitLambda(variant = 0)
        val unitSecond = UnitLambda(variant = 1)
    }
}
