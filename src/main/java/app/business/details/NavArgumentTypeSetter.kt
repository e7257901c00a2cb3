/*
 * Provides argument-configuration lambdas from five shared instances that differ by index. The
 * constructor is private, so only these instances exist. Indices 0 to 3 cast the input to
 * NavArgumentBuilder and set its type to O_2.j. Index 4 only casts the input to String and throws
 * ClassCastException otherwise.
 */
package app.business.details

import androidx.navigation.NavArgumentBuilder
import z3.O_2

class NavArgumentTypeSetter private constructor(private val index: Int) : (Any) -> Unit {
    override fun invoke(builder: Any) {
        when (index) {
            0, 1, 2, 3 -> (builder as NavArgumentBuilder).type = O_2.j

            else -> builder as String
        }
    }

    companion object {
        val SET_ARGUMENT_0 = NavArgumentTypeSetter(0)
        val SET_ARGUMENT_1 = NavArgumentTypeSetter(1)
        val SET_ARGUMENT_2 = NavArgumentTypeSetter(2)
        val SET_ARGUMENT_3 = NavArgumentTypeSetter(3)
        val SET_ARGUMENT_4 = NavArgumentTypeSetter(4)
    }
}
