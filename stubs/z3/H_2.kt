// Thin adapter: z3.H_2 is androidx.navigation.NavOptionsBuilder.
package z3

typealias H_2 = androidx.navigation.NavOptionsBuilder
