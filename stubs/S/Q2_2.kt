// Thin adapter: S.Q2_2 is androidx.compose.material.SwipeableState (the sheet state its callers
// animate, read the offset of and settle).
@file:Suppress("ClassName")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package S

typealias Q2_2<T> = androidx.compose.material.SwipeableState<T>
