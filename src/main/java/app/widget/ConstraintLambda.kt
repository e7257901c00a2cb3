/*
 * Two reusable constraint blocks that centre an element horizontally at half the parent's width.
 * The first anchors it to the parent's top and the second to its bottom.
 */
package app.widget

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val horizontal: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    width = Dimension.percent(0.5f)
}

val vertical: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.percent(0.5f)
}
