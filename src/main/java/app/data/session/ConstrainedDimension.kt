package app.data.session

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Keeps an activity's default view-model creation extras while it lives (Hilt's
 * SavedStateHandleHolder); needsInitialization() while none are stored.
 */
class ConstrainedDimension {
    @JvmField
    var creationExtras: CreationExtras? = null

    fun needsInitialization(): Boolean = creationExtras == null
}
