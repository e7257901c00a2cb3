// Thin adapter: i1.p_2 is androidx.constraintlayout.compose.ConstraintLayoutScope.
package i1

typealias p_2 = androidx.constraintlayout.compose.ConstraintLayoutScope
