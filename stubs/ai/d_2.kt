// Thin adapter: ai.d_2(start, end) is kotlin.ranges' rangeTo of two floats (start..end).
@file:Suppress("FunctionName")

package ai

fun d_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
