// Thin adapter: z3.B_2 is androidx.navigation.NavGraphBuilder.
package z3

typealias B_2 = androidx.navigation.NavGraphBuilder
