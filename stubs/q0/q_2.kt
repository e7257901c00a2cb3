// Thin adapter: q0.q_2 is the obfuscated name of androidx.compose.ui.focus.FocusState, the value
// an onFocusChanged callback receives.
@file:Suppress("ClassName")

package q0

typealias q_2 = androidx.compose.ui.focus.FocusState
