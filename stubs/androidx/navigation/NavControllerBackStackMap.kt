// Thin adapter: R8's short names of two NavController internals that a merged lambda
// (settings.navigation.SettingsNavigationLambda) reads: NavController.m is its back-stack map
// (destination id -> saved back-stack id), NavDestination.B the destination's id.
package androidx.navigation

val NavController.m: Map<Int, String?> get() = NavControllerInternals.backStackMap(this)

val NavDestination.B: Int get() = id
