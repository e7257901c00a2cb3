// Thin adapter: S.z0_2(fraction, mask) is constraintlayout-compose's Dimension.percent(fraction)
// as the order status layout builds it (the mask is the default-argument flag of the call).
@file:Suppress("FunctionName")

package S

import androidx.constraintlayout.compose.Dimension

fun z0_2(fraction: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Dimension = Dimension.percent(fraction)
