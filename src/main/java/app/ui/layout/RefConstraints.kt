package app.ui.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The constraints of a similar place's rating row (MainTabContent): at the parent's end, centred
 * on the name's line.
 */
class RefConstraints(private val name: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(name.top)
        scope.bottom.linkTo(name.bottom)
    }
}
