package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint blocks of the app's constraint-layout rows. An instance holds those of a similar
 * place's name (MainTabContent, the compiled block's case 17, the only one called): from the
 * parent's start to the rating's start, below the reference above it, as wide as the room left.
 */
class ConstraintBlocks(
    private val rating: ConstrainedLayoutReference,
    private val above: ConstrainedLayoutReference,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(rating.start)
        scope.top.linkTo(above.bottom)
        scope.width = Dimension.fillToConstraints
    }

    companion object {
        /** A row's trailing icon: at the parent's end, centred vertically (TrailingIconLambda). */
        val trailingIcon: (ConstrainScope) -> Unit = {
            it.end.linkTo(it.parent.end)
            it.top.linkTo(it.parent.top)
            it.bottom.linkTo(it.parent.bottom)
        }
    }
}
