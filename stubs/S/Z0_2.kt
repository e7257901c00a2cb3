// Thin adapter: S.Z0_2 is material's swipe threshold (androidx.compose.material.ThresholdConfig).
// Made with no argument it is the threshold swipeable uses by default, FixedThreshold(56.dp) (as
// common.UiHelpers.swipeableWithDefaults applies it).
@file:Suppress("FunctionName", "ClassName")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@file:JvmName("SwipeThresholdDefaults")

package S

import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

typealias Z0_2 = ThresholdConfig

fun Z0_2(): ThresholdConfig = FixedThreshold(56.dp)
