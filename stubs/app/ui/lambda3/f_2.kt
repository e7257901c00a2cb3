// Thin adapter: app.ui.lambda3.f_2 is constraintlayout-compose's ConstrainScope under its short name
// (as i1.f_2; its anchors c, d, e, f, g are i1's extension members).
package app.ui.lambda3

typealias f_2 = androidx.constraintlayout.compose.ConstrainScope
