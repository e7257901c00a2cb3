/*
 * A single shared no-argument function that does nothing when called.
 */
package app.menu3

class UnitLambda private constructor() : () -> Unit {

    override fun invoke() {
    }

    companion object {
        val instance = UnitLambda()
    }
}
