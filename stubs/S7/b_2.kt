// Thin adapter: S7.b_2 is an R8-merged bag; d is navigation-compose's NavHost in compiled form
// (13 arguments, the last a mask: set bits 3..8 take NavHost's defaults for the alignment, route and
// transitions); z is kotlin's lazy(initializer); B is play-services-maps' CameraUpdateFactory.newLatLng.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package S7

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Calls NavHost from its compiled argument list, ignoring changed. NavHost defaults each
 * transition on its own, but here a set bit 5 or a null enter or exit transition drops all four
 * given transitions for NavHost's defaults. A null modifier or alignment falls back to Modifier
 * and Alignment.TopStart.
 */
object b_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    @JvmStatic fun d(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        route: String?, enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?, builder: Function1<*, *>, composer: Composer, changed: Int, mask: Int
    ) {
        val host: @Composable () -> Unit = {
            val mod = if (set(mask, 2) || modifier == null) Modifier else modifier
            val align = if (set(mask, 3) || contentAlignment == null) Alignment.TopStart else contentAlignment
            val graphRoute = if (set(mask, 4)) null else route
            val graph = builder as NavGraphBuilder.() -> Unit
            if (set(mask, 5) || enterTransition == null || exitTransition == null) {
                NavHost(navController, startDestination, mod, align, graphRoute, builder = graph)
            } else {
                val enter = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
                val exit = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
                NavHost(
                    navController, startDestination, mod, align, graphRoute, enter, exit,
                    if (set(mask, 7) || popEnterTransition == null) enter
                    else popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                    if (set(mask, 8) || popExitTransition == null) exit
                    else popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                    builder = graph
                )
            }
        }
        (host as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun <T> z(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic fun B(latLng: com.google.android.gms.maps.model.LatLng): com.google.android.gms.maps.CameraUpdate =
        com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng)
}
