package basketui

import app.data.config.UiText
import basketoptions.OptionItem
import basketoptions.SelectionState
import currency.CurrencyFormat

/**
 * The add-to-basket screen: the menu item ([itemId], its name, text, photo and [basePrice]), how
 * many, the options to choose from, and whether the choice is complete.
 */
data class BasketUiState(
    val title: String,
    val description: String,
    val imageUrl: String,
    val quantity: Int,
    val error: UiText,
    val selection: SelectionState,
    val price: String,
    val currencyFormat: CurrencyFormat,
    val options: List<OptionItem>,
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val isUnavailable: Boolean,
    val allergens: List<String>,
    val itemId: String? = null,
    val basePrice: Int = 0,
    val isGuestSession: Boolean = false,
)
