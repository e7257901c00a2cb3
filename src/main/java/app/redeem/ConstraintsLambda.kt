/*
 * Reusable ConstraintLayout constraint blocks, chosen by an integer kind. The private constructor
 * limits them to the two companion instances: TopBar (kind 0) and Button (kind 1).
 */
package app.redeem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintsLambda private constructor(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(menuConstraints: ConstrainScope) {
        when (kind) {
            0 -> menuConstraints.apply {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
            else -> menuConstraints.apply {
                // Any kind other than 0 anchors to the bottom with 16 dp insets. fillToConstraints
                // stretches the width between the start and end links.
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        val TopBar = ConstraintsLambda(0)
        val Button = ConstraintsLambda(1)
    }
}
