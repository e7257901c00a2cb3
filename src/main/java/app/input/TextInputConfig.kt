package app.input

import androidx.compose.foundation.text.KeyboardOptions

/** How a text field's keyboard is set up. */
data class TextInputConfig(val keyboardOptions: KeyboardOptions = KeyboardOptions.Default)
