package app.food

/**
 * State of a single menu category chip.
 */
data class MenuCategoryChipItemState(
    val id: String,
    val title: String,
    val subTitle: String,
    val selected: Boolean,
    val enabled: Boolean
)
