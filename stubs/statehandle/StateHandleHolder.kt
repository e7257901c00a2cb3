// Hilt's SavedStateHandleHolder under the name GetRewardActivity uses.
package statehandle

import androidx.lifecycle.viewmodel.CreationExtras

class StateHandleHolder {
    var extras: CreationExtras? = null

    fun isInvalid(): Boolean = extras == null
}
