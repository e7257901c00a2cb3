// Thin adapter: q0.n_2 is androidx.compose.ui.focus.FocusRequester (a() = requestFocus()).
package q0

import androidx.compose.ui.focus.FocusRequester

typealias n_2 = FocusRequester

fun FocusRequester.a() = requestFocus()
