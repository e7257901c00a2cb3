package app.compose2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/*
 * Pins the constrained item to the parent's top (with a 16dp margin) and to its
 * absolute left edge.
 */
class ConstrainAnchorsLambda(private val mode : Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope){
        // Both modes apply the same anchors, so startConstraint and endConstraint constrain an
        // item identically.
        when(mode){
            0 ->{
                val refs = p1.parent
                // The 16dp margin applies only to the top link; the left edge sits flush with the
                // parent.
                p1.top.linkTo(refs.top, margin = 16.dp)
                p1.absoluteLeft.linkTo(refs.absoluteLeft)
            }
            else ->{
                val refs = p1.parent
                p1.top.linkTo(refs.top, margin = 16.dp)
                p1.absoluteLeft.linkTo(refs.absoluteLeft)
            }
        }
    }
    companion object {
        val startConstraint = ConstrainAnchorsLambda(0)
        val endConstraint = ConstrainAnchorsLambda(1)
    }
}
