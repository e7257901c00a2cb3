/*
 * Acts as a navigation-argument builder lambda that assigns the argument's type on each call.
 */
package app.eventargs

import z3.NavArgumentBuilder
import z3.NavType
import z3.j

object EventArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.j
    }
}
