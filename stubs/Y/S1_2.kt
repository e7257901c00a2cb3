// Thin adapter: Y.S1_2 is the obfuscated name of androidx.compose.material3.SheetState
// (OBFUSCATED-MAP.md, "Y.S1_2").
package Y

typealias S1_2 = androidx.compose.material3.SheetState
