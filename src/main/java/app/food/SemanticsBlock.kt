/*
 * Semantics callback that stores the given Measurer as the designInfoProvider of the receiving
 * semantics scope; type does not change the behavior, since every value takes the same branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.food

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout measurer to tooling through semantics.
 */
class SemanticsBlock(
    val semState: Measurer,
    val type: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semscope: SemanticsPropertyReceiver) {
        when (type) {
            else -> {
                semscope.designInfoProvider = semState
            }
        }
    }
}
