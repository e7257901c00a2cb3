// Thin adapter: y.H_2 stands for androidx.compose.animation.core.InfiniteRepeatableSpec (of Float).
package y

typealias H_2 = androidx.compose.animation.core.InfiniteRepeatableSpec<Float>
