// Adapter: animation.AnimationSpec stands for androidx.compose.animation.core.AnimationSpec.
package animation

typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
