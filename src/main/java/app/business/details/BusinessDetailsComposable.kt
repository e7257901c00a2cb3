/*
 * Supplies the content for the business details navigation destination. Each call builds a
 * CallbackLambda from the nav controller, the constant 12 and the current ordering string. It then
 * calls BusinessDetailsScreen with the stored NavigationEvents values, the error handler and the
 * back callback. The scope, the back stack entry and the changed flags are never read. The screen
 * receives null as its first argument and 0 as its flags.
 */
package app.business.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.callbacks.CallbackLambda
import app.common.ErrorHandler
import orderdetails.ui.NavigationEvents
import business.details.ui.BusinessDetailsScreen
import z3.D_2

class BusinessDetailsComposable(
    private val businessId: NavigationEvents,
    private val menuId: NavigationEvents,
    private val orderType: NavigationEvents,
    private val sid: NavigationEvents,
    private val orderFun: NavigationEvents,
    private val err: ErrorHandler,
    private val onPrev: () -> Unit,
    private val navController: D_2,
    private val currentOrdering: String
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        `$changed`: Int
    ) {
        // A new callback is created on every recomposition because it is not wrapped in remember.
        val pasSendAction = CallbackLambda(navController, 12, currentOrdering)
        BusinessDetailsScreen(
            null,
            businessId,
            menuId,
            orderType,
            sid,
            orderFun,
            pasSendAction,
            err,
            onPrev,
            composer,
            0
        )
    }
}
