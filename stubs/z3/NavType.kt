// Adapter: z3.NavType stands for androidx.navigation.NavType; NavType.j is the string argument type
// (the event screen's argument, an event id).
package z3

typealias NavType<T> = androidx.navigation.NavType<T>

val androidx.navigation.NavType.Companion.j: androidx.navigation.NavType<String?> get() = androidx.navigation.NavType.StringType
