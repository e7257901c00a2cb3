// Thin adapter: Y.T1_2 is androidx.compose.material3.SheetValue.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Y

typealias T1_2 = androidx.compose.material3.SheetValue
