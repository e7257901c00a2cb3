// Thin adapter: N0.r is androidx.compose.ui.semantics.SemanticsProperties (its keys under short
// names, in the library's declaration order: ... B = ToggleableState, C = Password, D = Error).
package N0

import androidx.compose.ui.semantics.SemanticsProperties

object r {
    @JvmField val D = SemanticsProperties.Error
}
