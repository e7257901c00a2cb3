package app.basket

/**
 * Holds the basket screen inputs; the subtotal is kept as preformatted text.
 */
data class BasketScreenUiState(
    val productsAmount: Int,
    val businessName: String,
    val orderFunState: BasketOrderFunState,
    val listItems: List<BasketRecord>,
    val cookingRequests: String,
    val allergies: String,
    val subTotal: String,
    val exit: Boolean,
    val isLoading: Boolean
)
