/*
 * Shared ConstraintLayout blocks: each pins a composable to one horizontal edge of its parent and
 * links top and bottom to centre it vertically.
 */
package app.data.config

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import q0.q_2

typealias ConstraintBlock = ConstrainScope.() -> Unit

// Pinned to the parent's start without margin, centred vertically
val CONSTRAIN_START_NO_MARGIN: ConstraintBlock = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
/**
 * Callback that ignores its argument.
 */
val NO_OP: (q_2) -> Unit = {}
val CONSTRAIN_START: ConstraintBlock = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
val CONSTRAIN_END: ConstraintBlock = {
    end.linkTo(parent.end, 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
