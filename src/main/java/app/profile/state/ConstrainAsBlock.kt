/*
 * Pins a ConstrainScope's absolute left, end and top edges to its parent, leaving its bottom edge
 * unconstrained.
 */
package app.profile.state

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainAsBlock : (ConstrainScope) -> Unit {

    override operator fun invoke(it: ConstrainScope) {
        val parent = it.parent
        it.absoluteLeft.linkTo(parent.absoluteLeft)
        it.end.linkTo(parent.end)
        it.top.linkTo(parent.top)
    }
}
