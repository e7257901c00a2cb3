/*
 * Holds the add-item button's loading flag, enabled flag, price text and optional error message.
 */
package app.cart.ui

import app.data.config.ResourceText

data class AddItemButtonUiState(
    val isLoading: Boolean,
    val isButtonEnabled: Boolean,
    val price: String,
    val errorMessage: ResourceText?,
)
