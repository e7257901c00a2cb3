// Thin adapter: y.X_2 stands for androidx.compose.animation.core.FiniteAnimationSpec (of Float).
package y

typealias X_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
