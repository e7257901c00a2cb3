// Thin adapter: G.C_2 is the obfuscated name of androidx.compose.foundation.layout.ColumnScope.
package G

typealias C_2 = androidx.compose.foundation.layout.ColumnScope
