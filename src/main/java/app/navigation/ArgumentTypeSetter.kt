/*
 * Sets a navigation argument's type to string. The three shared instances differ only in their
 * code, yet every code, unknown ones included, selects NavType.StringType. No default value is
 * set.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ArgumentTypeSetter(private val argType : Int) : Function1<NavArgumentBuilder, Unit> {


    companion object
    {
        val ARG_FIRST = ArgumentTypeSetter(0)

        val ARG_SECOND = ArgumentTypeSetter(1)

        val ARG_THIRD = ArgumentTypeSetter(2)


    }


    override fun invoke(builder: NavArgumentBuilder) {
        return builder.run {

            val argumentType = when (argType) {
                0 -> NavType.StringType

                1 -> NavType.StringType

                else -> NavType.StringType
            }

            type = argumentType
        }
    }



}
