// Thin adapter: G.y_2 is an obfuscated scope of androidx.compose.foundation.layout, the outer
// receiver beside ColumnScope (G.C_2) in app/ui/compose2/EmptyScopeLambda.kt: RowScope.
package G

typealias y_2 = androidx.compose.foundation.layout.RowScope
