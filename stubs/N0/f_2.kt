// Thin adapter: N0.f_2 is androidx.compose.ui.semantics.ProgressBarRangeInfo (current, range, steps).
@file:Suppress("ClassName")

package N0

typealias f_2 = androidx.compose.ui.semantics.ProgressBarRangeInfo
