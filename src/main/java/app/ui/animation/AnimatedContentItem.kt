package app.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * One AnimatedContent item's content (MainTabContent): while it is shown, [content] draws [state]
 * in the item's visibility scope; when it leaves the composition it is dropped from the list of
 * [visible] states.
 */
class AnimatedContentItem(
    private val rootScope: AnimatedContentTransitionScope<*>,
    private val state: Any?,
    private val visible: SnapshotStateList<*>,
    private val content: ComposableLambda,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = {
            DisposableEffect(scope) { onDispose { visible.remove(state) } }
            content.invoke(scope, state, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
