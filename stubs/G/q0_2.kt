// Thin adapter: G.q0_2 is androidx.compose.foundation.layout.RowScope (the content scope of buttons and rows).
package G

typealias q0_2 = androidx.compose.foundation.layout.RowScope
