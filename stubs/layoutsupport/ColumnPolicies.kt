// Thin adapter: layoutsupport.ColumnPolicies.columnPolicy is foundation-layout's columnMeasurePolicy
// (the measure policy a compiled Column call sets on its node).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layoutsupport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        androidx.compose.foundation.layout.ColumnMeasurePolicy(arrangement, alignment)
}
