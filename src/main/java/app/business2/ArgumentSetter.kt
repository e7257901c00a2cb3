/*
 * A function object that sets the type on a navigation argument builder; the companion holds three
 * shared instances built with 0, 1 and 2.
 */
package app.business2

import androidx.navigation.NavArgumentBuilder
import z3.O_2

class ArgumentSetter(val caseIndex: Int): (NavArgumentBuilder) -> Unit {
    override fun invoke(arg: NavArgumentBuilder) {
        arg.type = O_2.j
    }
    companion object {
        val FIRST = ArgumentSetter(0)
        val SECOND = ArgumentSetter(1)
        val THIRD = ArgumentSetter(2)
    }
}
