// Thin adapter: constraintblocks.ReferenceConstraint is a compiled constrainAs block placed below a
// reference: kind 8 (the onboarding pager) fills the width under [ref], kind 9 (the page indicator)
// is centred under it.
package constraintblocks

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceConstraint(private val ref: ConstrainedLayoutReference, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        with(scope as ConstrainScope) {
            top.linkTo(ref.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        return Unit
    }
}
