// Thin adapter: keys.KeyUpdates.updateKey is the compiled layout's step that stores the compound key
// and sets it on the node (Updater.set's remembered-value form).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package keys

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object KeyUpdates {
    @JvmStatic
    fun updateKey(key: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
