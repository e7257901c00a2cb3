package orderfunctions

/** The order functions (eat in, pick up ...) the select-order-function sheet offers. */
data class SelectOrderFunctionsUiState(val functions: List<String>)
