// Adapter: z3.B_2 stands for androidx.navigation.NavGraphBuilder.
package z3

typealias B_2 = androidx.navigation.NavGraphBuilder
