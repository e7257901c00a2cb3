/*
 * Lambda with two fixed instances, each of which returns y.e_2.u(0.0f, 7, null). The instances
 * differ only in the key they pass to Z.
 */
package app.shimmer

import a0.o_2
import a0.Z
import a0.u
import androidx.compose.runtime.Composer
import y.X_2
import y.f0_2

internal class ShimmerPlaceholderLambda private constructor(private val tag: Int) :
    (f0_2, Composer, Int) -> X_2 {
    override fun invoke(segment: f0_2, composer: Composer, changed: Int): X_2 = when (tag) {
        0 -> {
            val composerImpl = composer as o_2
            // In each branch, Z is followed by u(false) before the spec is returned.
            composerImpl.Z(87515116)
            val spec = y.e_2.u(0.0f, 7, null)
            composerImpl.u(false)
            spec
        }
        else -> {
            val composerImpl = composer as o_2
            composerImpl.Z(-439090190)
            val spec = y.e_2.u(0.0f, 7, null)
            composerImpl.u(false)
            spec
        }
    }
    companion object {
        /**
         * Tag 0 and tag 1 select the two branches of invoke.
         */
        internal val fastPlaceholderModifier: ShimmerPlaceholderLambda = ShimmerPlaceholderLambda(0)
        internal val placeholderModifier: ShimmerPlaceholderLambda = ShimmerPlaceholderLambda(1)
    }
}
