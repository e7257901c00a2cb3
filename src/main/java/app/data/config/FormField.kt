package app.data.config

/**
 * One text input of a form: the text as validated and the error that validation gave it, or null
 * when the text is valid.
 */
data class FormField(val value: String, val label: UiText?) {

    val text: String get() = value

    val error: UiText? get() = label

    companion object {
        fun of(value: String, error: UiText?): FormField = FormField(value, error)
    }
}
