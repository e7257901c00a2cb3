// Thin adapter: z3.l is androidx.navigation.NavBackStackEntry.
package z3

typealias l = androidx.navigation.NavBackStackEntry
