// Thin adapter: androidx.compose.animation.a_2 is an R8-merged bag of animation composables;
// d(...) is AnimatedVisibility(visible, modifier, enter, exit, label, content) with the composer,
// change flags and default mask of its JVM form.
@file:Suppress("ClassName")

package androidx.compose.animation

import Y.MangledCalls
import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun d(
        visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: Any?, content: Any?, composer: Composer,
        changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.animation.AnimatedVisibilityKt", "AnimatedVisibility", visible, modifier, enter, exit,
            label, content, composer, changed, default
        )
    }
}
