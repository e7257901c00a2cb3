// Thin adapter: N0.w_2 is androidx.compose.ui.semantics.SemanticsPropertyReceiver, the receiver of
// a semantics { } block.
@file:Suppress("ClassName")

package N0

typealias w_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
