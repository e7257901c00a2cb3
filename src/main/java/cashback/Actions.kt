package cashback

/**
 * Actions model.
 */
data class Actions(
    val inputValue: String,
)
