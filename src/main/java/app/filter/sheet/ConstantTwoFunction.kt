/*
 * Returns the constant 2 on every call as a Function0<Int>.
 */
package app.filter.sheet

object ConstantTwoFunction : Function0<Int> {
    override fun invoke(): Int {
        return 2
    }
}
