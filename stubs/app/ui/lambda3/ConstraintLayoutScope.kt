// Thin adapter: app.ui.lambda3.ConstraintLayoutScope is a humanized name of constraintlayout-compose's
// ConstraintLayoutScope, with the members its compiled content reads: `revision` is the helpers
// hash, childScope() the createRefs() holder whose `scope` is the scope that made it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda3

typealias ConstraintLayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope

val ConstraintLayoutScope.revision: Int get() = helpersHashCode

class ChildRefs(val scope: ConstraintLayoutScope)

fun ConstraintLayoutScope.childScope(): ChildRefs = ChildRefs(this)
