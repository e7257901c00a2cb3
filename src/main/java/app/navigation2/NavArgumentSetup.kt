/*
 * Makes a navigation argument a string that falls back to an empty string when the route does not
 * supply it.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(builderCommon: NavArgumentBuilder) {
        val navArgumentBuilderCommon = builderCommon
        navArgumentBuilderCommon.type = NavType.StringType
        navArgumentBuilderCommon.defaultValue = ""
    }
}
