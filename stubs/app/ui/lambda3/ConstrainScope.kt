// Thin adapter: app.ui.lambda3.ConstrainScope is a humanized name of constraintlayout-compose's
// ConstrainScope; `refs` is the reference the element is constrained against (its parent).
package app.ui.lambda3

typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope

val ConstrainScope.refs get() = parent
