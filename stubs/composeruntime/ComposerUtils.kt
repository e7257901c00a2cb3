// Thin adapter: composeruntime.ComposerUtils holds Compose runtime helpers as the compiled lambdas
// call them: applyUpdate is Updater.set (set a node property when the value changed),
// mergeChangedFlags is updateChangedFlags.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode

object ComposerUtils {
    @JvmStatic
    fun <V> applyUpdate(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    @JvmStatic
    fun mergeChangedFlags(flags: Int): Int = updateChangedFlags(flags)
}
