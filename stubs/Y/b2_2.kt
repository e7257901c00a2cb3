// Thin adapter: Y.b2_2 is androidx.compose.material3.SnackbarHostState.
package Y

typealias b2_2 = androidx.compose.material3.SnackbarHostState
