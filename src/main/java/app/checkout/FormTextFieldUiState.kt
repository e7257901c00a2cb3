package app.checkout

/** A form text field's state under the name the checkout states use. */
typealias FormTextFieldUiState = PAFormTextFieldUiState
