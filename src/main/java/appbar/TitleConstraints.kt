package appbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links start, end, top and bottom to the same edges of the parent,
 * with a 4.dp margin at the end.
 */
internal object TitleConstraints : (ConstrainScope) -> Unit {
    /**
     * Linking both opposite edges centres the title on each axis; the end margin shifts it
     * slightly.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end, 4.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
