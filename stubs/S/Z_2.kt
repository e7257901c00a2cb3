// Thin adapter: S.Z_2 is androidx.compose.material.Colors.
package S

typealias Z_2 = androidx.compose.material.Colors
