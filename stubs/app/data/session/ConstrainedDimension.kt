// Hilt's SavedStateHandleHolder under the name the activities use: it keeps the activity's default
// view-model creation extras while the activity lives (the field and check names differ between
// activities: creationExtras / extras, shouldCreateViewModel / needsInitialization / needsExtras).
package app.data.session

import androidx.lifecycle.viewmodel.CreationExtras

class ConstrainedDimension {
    @JvmField
    var creationExtras: CreationExtras? = null

    @JvmField
    var extras: CreationExtras? = null

    fun shouldCreateViewModel(): Boolean = creationExtras == null

    fun needsInitialization(): Boolean = creationExtras == null

    fun needsExtras(): Boolean = extras == null
}

/**
 * The same name as a function, as constraint blocks call it: constraintlayout-compose's
 * DimensionDescription built from a dimension spec, which is that Dimension value itself.
 */
fun ConstrainedDimension(dimension: androidx.constraintlayout.compose.Dimension): androidx.constraintlayout.compose.Dimension = dimension
