// Adapter: z3.D_2 stands for androidx.navigation.NavController; q() is popBackStack().
package z3

import androidx.navigation.NavController

typealias D_2 = NavController

fun NavController.q(): Boolean = popBackStack()
