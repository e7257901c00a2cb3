// Thin adapter: z3.D_2 is androidx.navigation.NavHostController; q() is popBackStack().
package z3

import androidx.navigation.NavController

typealias D_2 = androidx.navigation.NavHostController

fun NavController.q(): Boolean = popBackStack()

/** k() is previousBackStackEntry. */
fun NavController.k(): androidx.navigation.NavBackStackEntry? = previousBackStackEntry
