/*
 * Carries the latest form field values, which may be null, as an action.
 */
package app.actions3

import form.state.FormFieldValues

data class FormFieldValuesChanged(
    val formValues: FormFieldValues?
) : ActionMarker
