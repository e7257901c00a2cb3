// Adapter for kotlinx.coroutines.flow.SharingStarted under its short name; b = SharingStarted.Eagerly
// (the view models read a state flow's value right after stateIn, before any screen collects it).
package ii

import kotlinx.coroutines.flow.SharingStarted

object v0_2 {
    @JvmField
    val b: SharingStarted = SharingStarted.Eagerly
}
