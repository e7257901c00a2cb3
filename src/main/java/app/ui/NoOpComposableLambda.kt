/*
 * A content-scope composable for a back stack entry that emits no UI and reads none of its four
 * arguments.
 */
package app.ui

import androidx.compose.runtime.Composer
import animation.ContentScope
import navcore.BackStackEntry

object NoOpComposableLambda : Function4<ContentScope, BackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: ContentScope,
        p2: BackStackEntry,
        p3: Composer?,
        p4: Int,
    ) {
    }
}
