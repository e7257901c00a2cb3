// Adapter for Hilt's SavedStateHandleHolder under its short name: keeps the activity's default
// view-model creation extras (field e) while the activity lives; n() = isInvalid (no extras yet).
// R8 merged constraintlayout-compose's DimensionDescription into the same name: D_2(dimension)
// carries a Dimension that ConstrainScope.b (i1/f_2.kt) sets as the width.
package app.data.session

import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.CreationExtras

class D_2() {
    @JvmField
    var e: CreationExtras? = null

    @JvmField
    var dimension: Dimension? = null

    constructor(dimension: Dimension) : this() {
        this.dimension = dimension
    }

    fun n(): Boolean = e == null
}
