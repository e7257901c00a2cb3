// Thin adapter: q0.r is androidx.compose.ui.focus.FocusState as the focus callbacks read it;
// a() is isFocused.
@file:Suppress("ClassName")

package q0

import androidx.compose.ui.focus.FocusState

typealias r = FocusState

fun FocusState.a(): Boolean = isFocused
