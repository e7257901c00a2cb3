// Thin adapter: animation.PaddingData is Compose's SpringSpec as the decompiled code builds it
// (visibilityThreshold, default mask): it hands on to a SpringSpec with the library's defaults.
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

@Suppress("UNUSED_PARAMETER")
class PaddingData(visibilityThreshold: Any?, mask: Int) :
    FiniteAnimationSpec<Any?> by SpringSpec(visibilityThreshold = visibilityThreshold)
