// Thin adapter: y.f0_2 stands for androidx.compose.animation.core.Transition.Segment.
package y

typealias f0_2 = androidx.compose.animation.core.Transition.Segment<Boolean>
