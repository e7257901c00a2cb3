package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint blocks of the app's constraint-layout rows. */
object ConstraintBlocks {
    /** A row's trailing icon: at the parent's end, centred vertically. */
    val trailingIcon: (ConstrainScope) -> Unit = {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
}
