// Thin adapter: N0.g_2 is androidx.compose.ui.semantics.Role.
package N0

typealias g_2 = androidx.compose.ui.semantics.Role
