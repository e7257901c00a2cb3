package basketoptions

/**
 * One option of a menu item on the add-to-basket screen: [amount] is how many are chosen (0 or 1);
 * its list ([categoryId]) allows from [min] to [max] choices. [price] is in minor units.
 */
data class OptionItem(
    val id: String,
    val categoryId: String,
    val categoryTitle: String,
    val name: String,
    val price: Int,
    val priceText: String,
    val amount: Int,
    val min: Int,
    val max: Int,
)
