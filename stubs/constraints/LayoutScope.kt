// Thin adapter: constraints.LayoutScope is constraintlayout-compose's ConstraintLayoutScope as the
// compiled constraint-layout content uses it: helperHash/reset/createReference are helpersHashCode,
// reset and createRef; the static constrain(modifier, ref, block) is constrainAs on the scope whose
// content is being built (the last one reset, as a compiled content resets its scope first).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraints

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class LayoutScope(val scope: ConstraintLayoutScope) {
    val helperHash: Int get() = scope.helpersHashCode

    fun reset() {
        scope.reset()
        building = this
    }

    /** The holder of the scope's references (the compiled createRefs()). */
    fun referenceHolder() = ReferenceHolder(this)

    fun createReference(): ConstrainedLayoutReference = scope.createRef()

    class ReferenceHolder(val owner: LayoutScope)

    companion object {
        private var building: LayoutScope? = null

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun constrain(modifier: Modifier, ref: ConstrainedLayoutReference, block: Any): Modifier =
            with(building!!.scope) { modifier.constrainAs(ref) { (block as (ConstrainScope) -> Any?)(this) } }
    }
}
