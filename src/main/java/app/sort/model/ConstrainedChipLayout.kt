/*
 * Pins a composable to the parent's top edge and both horizontal sides.
 */
package app.sort.model

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainedChipLayout: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
