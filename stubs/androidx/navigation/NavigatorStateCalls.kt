// Adapter: the short member names of androidx.navigation.NavigatorState that the code calls:
// g = pushWithTransition, e = popWithTransition, b = markTransitionComplete, c = pop.
@file:JvmName("NavigatorStateCalls")
package androidx.navigation

fun NavigatorState.g(entry: NavBackStackEntry) = pushWithTransition(entry)
fun NavigatorState.e(popUpTo: NavBackStackEntry, saveState: Boolean) = popWithTransition(popUpTo, saveState)
fun NavigatorState.b(entry: NavBackStackEntry) = markTransitionComplete(entry)
fun NavigatorState.c(popUpTo: NavBackStackEntry, saveState: Boolean) = pop(popUpTo, saveState)
