// Thin adapter: navigation.AuthRequest is the humanized name of androidx.navigation.NavHostController,
// the controller the screens are handed; goBack() is popBackStack().
package navigation

import androidx.navigation.NavController

typealias AuthRequest = androidx.navigation.NavHostController

fun NavController.goBack(): Boolean = popBackStack()
