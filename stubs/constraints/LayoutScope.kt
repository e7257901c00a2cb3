// Thin adapter: LayoutScope under the name this package's code uses; see constraint.LayoutScope
// (its static constrainAs is constraint.LayoutScopes).
package constraints

typealias LayoutScope = constraint.LayoutScope
typealias LayoutScopes = constraint.LayoutScopes
