// Adapter for androidx.compose.animation.AnimatedContentScope under its short name (the receiver of
// a navigation route's content and of AnimatedContent's content).
package x

typealias f_2 = androidx.compose.animation.AnimatedContentScope
