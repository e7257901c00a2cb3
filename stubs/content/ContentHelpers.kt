// Thin adapter: content.ContentHelpers.runContent is the step of a compiled layout call that runs
// the modifier materializer on the new node and opens the content's replaceable group [key].
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "DEPRECATION")

package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

object ContentHelpers {
    @JvmStatic
    fun runContent(
        changed: Int, materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>,
        updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int
    ) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
