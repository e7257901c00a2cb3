/*
 * Defines one function object that applies one of three configurations, chosen by kind. Kind 0
 * sets the constraints of a ConstraintLayout child. Kind 1 updates its receiver from a progress
 * value. Any other kind sets semantics for a selectable option. The constructor arguments are
 * stored in the shared value and flag fields, whose meaning depends on kind.
 */
package app.places.ui2

import W.m
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import r0.f_2
import s0.T_2
import y.B_2

class ConstraintLambda : (Any?) -> Unit {
    private var kind = 0
    private var value: Any? = null
    private var flag = false

    /**
     * Kind 0 needs a ConstrainedLayoutReference in value, and kind 1 needs an m. Any other kind
     * falls to the semantics branch, which casts value to String.
     */
    constructor(composable: Any?, flipped: Boolean, kind: Int) {
        this.kind = kind
        value = composable
        flag = flipped
    }

    /**
     * This constructor always takes the semantics branch.
     */
    constructor(contentDescription: String, selected: Boolean) {
        kind = 2
        flag = selected
        value = contentDescription
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Fills the width between the parent's edges and sits above the given reference.
                val constrainBlock = p1 as ConstrainScope
                constrainBlock.width = Dimension.fillToConstraints
                val parent = constrainBlock.parent
                constrainBlock.top.linkTo(parent.top, 16.dp)
                constrainBlock.start.linkTo(parent.start)
                constrainBlock.end.linkTo(parent.end)
                val host = value as ConstrainedLayoutReference
                // When the flag is set, an 8dp gap separates this element's bottom from the
                // reference's top; otherwise they meet.
                val verticalSpan = if (flag) 8.dp else 0.dp
                constrainBlock.bottom.linkTo(host.top, verticalSpan)
            }
            1 -> {
                // Moves the layer with the offset and, when enabled, scales it by the progress.
                val state = p1 as T_2
                val progress = value as m
                state.q(progress.e.k() - f_2.c(state.N))
                // This step runs only when the flag is set and progress.b() is false. The q call
                // above runs either way.
                if (flag && !progress.b()) {
                    val ratio = progress.e.k() / progress.g.k()
                    val biasProgress = B_2.b.a(ratio)
                    // The clamp keeps whatever B_2.b.a returns within 0..1 before the same value
                    // goes to both h and i; for example, 1.3 becomes 1.
                    val bias = biasProgress.coerceIn(0.0f, 1.0f)
                    state.h(bias)
                    state.i(bias)
                }
            }
            else -> {
                // The test tag is fixed, and the text comes from value.
                val semanticsObserver = p1 as SemanticsPropertyReceiver
                semanticsObserver.testTag = "PaymentSheetSavedPaymentOption"
                semanticsObserver.selected = flag
                semanticsObserver.text = AnnotatedString(value as String)
            }
        }
    }
}
