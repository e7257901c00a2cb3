/*
 * Reusable Navigation argument builders that declare string arguments with fixed defaults, plus a
 * string callback that does nothing.
 */
package orderoptions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentInitializer {
    val PICK_UP_DEFAULT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = "pick-up"
    }

    val EXTENDED_DEFAULT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = "Extended"
    }

    // No-op callback for string results
    val STRING_RESULT: (String) -> Unit = {
    }

    /**
     * Because a default is set, Navigation treats this argument as optional in the route.
     */
    val EMPTY_DEFAULT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }
}
