/*
 * An entry composable that renders nothing and ignores all of its arguments.
 */
package app.ui

import androidx.compose.runtime.Composer
import navcore.BackStackEntry

object NoOpComposable : Function3<BackStackEntry, Composer?, Int, Unit> {
    override fun invoke(p1: BackStackEntry, p2: Composer?, p3: Int) {
    }
}
