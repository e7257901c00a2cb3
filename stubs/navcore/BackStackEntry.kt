// Thin adapter: navcore.BackStackEntry is the humanized name of androidx.navigation.NavBackStackEntry.
package navcore

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
