// Adapter for Hilt's SavedStateHandleHolder under its short name: keeps the activity's default
// view-model creation extras (field e) while the activity lives; n() = isInvalid (no extras yet).
package app.data.session

import androidx.lifecycle.viewmodel.CreationExtras

class D_2 {
    @JvmField
    var e: CreationExtras? = null

    fun n(): Boolean = e == null
}
