// Thin adapter: LayoutRef is constraintlayout-compose's ConstrainedLayoutReference.
package constraint

typealias LayoutRef = androidx.constraintlayout.compose.ConstrainedLayoutReference
