/*
 * Carries an updated inline signup view state as an action.
 */
package app.actions3

import app.ui.form.FormInlineSignupViewState

data class LinkSignupStateChanged(
    val linkInlineSignupViewState: FormInlineSignupViewState
) : ActionMarker
