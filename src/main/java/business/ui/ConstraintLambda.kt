package business.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/** Pins to the parent's start with a margin and centers vertically. */
val constrainToStart: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

/** Pins to the parent's end with a margin and centers vertically. */
val constrainToEnd: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
