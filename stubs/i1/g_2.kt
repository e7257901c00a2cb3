// Thin adapter: i1.g_2 is androidx.constraintlayout.compose.ConstrainedLayoutReference (b top,
// c start, d bottom, e end).
package i1

import androidx.constraintlayout.compose.ConstrainedLayoutReference

typealias g_2 = ConstrainedLayoutReference

val ConstrainedLayoutReference.b get() = top
val ConstrainedLayoutReference.c get() = start
val ConstrainedLayoutReference.d get() = bottom
val ConstrainedLayoutReference.e get() = end
