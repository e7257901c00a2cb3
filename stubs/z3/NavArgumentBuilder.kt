// Adapter: z3.NavArgumentBuilder stands for androidx.navigation.NavArgumentBuilder.
package z3

typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder
