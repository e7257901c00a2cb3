/*
 * Defines one function object whose behaviour is chosen by kind. Each branch casts its argument to
 * the builder or receiver it expects and applies the selfDelivery flag to it.
 */
package app.basket.args

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import navigation.NavOptionLambdas
import settings.AppSettings

class NavGraphLambda(
    private val kind: Int,
    private val selfDelivery: Boolean
) : (Any?) -> Any? {
    /**
     * A mismatched argument fails its cast with ClassCastException. Kinds 0 to 3 return Unit; any
     * other kind returns the copyWith result, or null for a null argument.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Boolean navigation argument defaulting to the flag.
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.BoolType
            builder.defaultValue = selfDelivery
            Unit
        }
        // The node is reported as selected exactly when the flag is true.
        1 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.selected = selfDelivery
            Unit
        }
        2 -> {
            // Pops up to the chosen start route as a single top destination.
            val route = p1 as NavOptionsBuilder
            route.popUpTo(if (selfDelivery) "business" else "home_route", NavOptionLambdas.popUpToRoute)
            route.launchSingleTop = true
            route.restoreState = true
            Unit
        }
        // Only when the flag is set does this pop to destination id 0; otherwise the builder is
        // left unchanged.
        3 -> {
            val route = p1 as NavOptionsBuilder
            if (selfDelivery) {
                route.popUpTo(0)
            }
            Unit
        }
        else -> (p1 as AppSettings?)?.let { AppSettings.copyWith(it, selfDelivery) }
    }
}
