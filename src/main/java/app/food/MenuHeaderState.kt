package app.food

/** The header of the menu screen: the place's name and address, and whether it takes orders now. */
data class MenuHeaderState(
    val title: String = "",
    val address: String = "",
    val isTakingOrders: Boolean = false,
)
