/*
 * Empty composable body: it draws nothing and at most calls S() when the flags and G() allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import a0.*

import androidx.compose.runtime.Composer

object SkippableContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to draw; only skips the group when allowed.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as a0.o_2
            if (composerImpl.G()) {
                composerImpl.S()
            }
        }
    }
}
