// Thin adapter: q0.n_2 is the obfuscated name of androidx.compose.ui.focus.FocusRequester;
// a() is requestFocus() (OBFUSCATED-MAP.md, "q0.n_2").
@file:Suppress("ClassName", "FunctionName")

package q0

import androidx.compose.ui.focus.FocusRequester

typealias n_2 = FocusRequester

fun FocusRequester.a() = requestFocus()
