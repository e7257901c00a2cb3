// Thin adapter: z3.D_2 is androidx.navigation.NavHostController.
package z3

typealias D_2 = androidx.navigation.NavHostController
