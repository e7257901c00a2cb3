package action

/** What the user types into the personal details form: each action carries the field's new text. */
sealed interface PersonalDetailsAction {
    data class NameChanged(val value: String) : PersonalDetailsAction
    data class PhoneChanged(val value: String) : PersonalDetailsAction
    data class EmailChanged(val value: String) : PersonalDetailsAction
}
