// Thin adapter: i1.f_2 is androidx.constraintlayout.compose.ConstrainScope (c parent, d top, e start,
// f bottom, g end).
package i1

import androidx.constraintlayout.compose.ConstrainScope

typealias f_2 = ConstrainScope

val ConstrainScope.c get() = parent
val ConstrainScope.d get() = top
val ConstrainScope.e get() = start
val ConstrainScope.f get() = bottom
val ConstrainScope.g get() = end

/** b(dimension) sets the width. */
fun ConstrainScope.b(dimension: app.data.session.D_2) {
    width = dimension.dimension!!
}

/** a(dimension) sets the height. */
fun ConstrainScope.a(dimension: app.data.session.D_2) {
    height = dimension.dimension!!
}

/** b(dimension) sets the width, given the Dimension itself (app.data.session.ConstrainedDimension(d) = d). */
fun ConstrainScope.b(dimension: androidx.constraintlayout.compose.Dimension) {
    width = dimension
}
