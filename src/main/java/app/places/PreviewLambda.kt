/*
 * Holds one shared two-argument composable block that draws nothing: it only tells the composer to
 * skip when the changed flags and the composer both allow it, then returns Unit.
 */
package app.places

import androidx.compose.runtime.Composer
import a0.G
import a0.S
import kotlin.jvm.internal.Lambda

/**
 * Composable content with nothing to draw; it only skips when allowed.
 */
class PreviewLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // E.g. changed 2 or 6 (6 and 0xb = 2) may skip, while changed 3 never does.
        if (((o1 as Number).toInt() and 0xb) == 2) {
            val composerImpl = composer as a0.o_2
            if (composerImpl.G()) {
                composerImpl.S()
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewLambda(2)
    }
}
