// Thin adapter: app.ui.lambda3.ConstrainedRefs is a humanized name of constraintlayout-compose's
// ConstrainedLayoutReference; parentStart/parentTop are its start and top anchors (used where the
// reference is a scope's parent).
package app.ui.lambda3

import androidx.constraintlayout.compose.ConstrainedLayoutReference

typealias ConstrainedRefs = androidx.constraintlayout.compose.ConstrainedLayoutReference

val ConstrainedLayoutReference.parentStart get() = start

val ConstrainedLayoutReference.parentTop get() = top
