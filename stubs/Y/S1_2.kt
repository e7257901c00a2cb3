// Thin adapter: Y.S1_2 is androidx.compose.material3.SheetState.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Y

typealias S1_2 = androidx.compose.material3.SheetState

/** b() hides the sheet. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun androidx.compose.material3.SheetState.b() = hide()
