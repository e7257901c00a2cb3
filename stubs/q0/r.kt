// Thin adapter: q0.r is androidx.compose.ui.focus.FocusState; a() is its first member, isFocused.
@file:Suppress("ClassName")

package q0

import androidx.compose.ui.focus.FocusState

typealias r = FocusState

fun FocusState.a(): Boolean = isFocused
