// Thin adapter: z3.G_2 is androidx.navigation.NavOptions.
package z3

typealias G_2 = androidx.navigation.NavOptions
