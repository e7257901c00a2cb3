// Thin adapter: the AnimatedContent internals as the compiled-form Kotlin of an AnimatedContent
// item calls them: ChildData (the item's parent data, created unset and marked as target after)
// is the library's AnimatedContentTransitionScopeImpl.ChildData, and AnimatedEnterExitImpl with the
// composer passed hands on to the library's AnimatedEnterExitImpl.
@file:JvmName("AnimatedContentCompiledCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias ChildData = AnimatedContentTransitionScopeImpl.ChildData

fun ChildData(): ChildData = AnimatedContentTransitionScopeImpl.ChildData(false)

@OptIn(androidx.compose.animation.core.ExperimentalDeferredTransitionApi::class)
fun <T> AnimatedEnterExitImpl(
    transition: Transition<T>, visible: (T) -> Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
    shouldDisposeBlock: (Any?, Any?) -> Any?, content: Any, composer: Composer, changed: Int
) {
    val impl: @Composable () -> Unit = {
        AnimatedEnterExitImpl(
            transition, visible, modifier, enter, exit, { current, target -> shouldDisposeBlock(current, target) as Boolean },
            content = content as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
    (impl as (Composer, Int) -> Unit)(composer, 0)
}
