@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.lambda3.t_2
import app.ui.lambda3.v_2

/**
 * Callable semantics block that passes the receiver and nodeProperties to v_2.a.
 */
internal class SemanticsSetter(
    val nodeProperties: t_2,
    val type: Int
) : (SemanticsPropertyReceiver) -> Unit {

    // Every type applies the node properties in the same way.
    override fun invoke(p1: SemanticsPropertyReceiver) {

        v_2.a(p1, nodeProperties)
    }
}
