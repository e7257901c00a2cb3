// Thin adapter: animation.ContentScope is the humanized name of
// androidx.compose.animation.AnimatedContentScope, the receiver of a navigation entry's content.
package animation

typealias ContentScope = androidx.compose.animation.AnimatedContentScope
