package form.state

import elements.IdentifierSpec
import reuse.UserRequestedReuse

/**
 * Holds the form's input state.
 *
 * @param fieldValuePairs [Map] of field identifiers and their values entered by the user.
 * @param userRequestedReuse Indicates whether the user requested reuse.
 */
internal data class FormFieldValues(
    val fieldValuePairs: Map<IdentifierSpec, Any?>,
    val userRequestedReuse: UserRequestedReuse,
)
