// Thin adapter: z3.p_2 is androidx.navigation.NavController; Companion.o(controller, route, options, mask) is navigate$default.
package z3

import androidx.navigation.NavController
import androidx.navigation.NavOptions

typealias p_2 = NavController

fun NavController.Companion.o(controller: NavController, route: String, options: NavOptions?, mask: Int) =
    controller.navigate(route, if (mask and 2 != 0) null else options)
