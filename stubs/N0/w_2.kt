// Thin adapter: N0.w_2 is androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package N0

typealias w_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
