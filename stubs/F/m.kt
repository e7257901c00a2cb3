// Thin adapter: F.m is foundation.interaction's MutableInteractionSource.
package F

typealias m = androidx.compose.foundation.interaction.MutableInteractionSource
