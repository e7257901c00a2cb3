// Thin adapter: ai.d_2(start, endInclusive) is kotlin.ranges' closed Float range (start..endInclusive).
@file:Suppress("FunctionName")

package ai

fun d_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
