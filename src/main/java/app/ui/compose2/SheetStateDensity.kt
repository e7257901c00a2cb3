package app.ui.compose2

import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density

/**
 * material3's SheetState keeps no density of its own any more, so SheetStateLambda's peek-height
 * variant finds none attached and takes its "no density" path.
 */
internal val SheetState.density: Density?
    get() = null
