/*
 * Do-nothing focus and query handlers that ignore their input.
 */
package app.places.ui2

import androidx.compose.ui.focus.FocusState

object InputCallback {
    val onFocusChanged: (FocusState) -> Unit = { }

    val onQueryChanged: (String) -> Unit = { }
}
