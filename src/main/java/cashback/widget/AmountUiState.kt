package cashback.widget

/** A stamp card award's progress on checkout: stamps collected of those required. */
data class AmountUiState(
    val collected: Int,
    val required: Int,
)
