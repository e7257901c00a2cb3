// Thin adapter: app.ui.lambda3.ConstrainedRefs is a humanized name of constraintlayout-compose's
// ConstrainedLayoutReference.
package app.ui.lambda3

typealias ConstrainedRefs = androidx.constraintlayout.compose.ConstrainedLayoutReference
