// Thin adapter: BaseModifier is the Modifier companion (the empty modifier every chain starts
// from), under the names compiled-form code reads it by (INSTANCE, instance). The package uicore
// aliases it.
package uibase

import androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}
