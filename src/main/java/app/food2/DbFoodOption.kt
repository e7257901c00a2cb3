/*
 * Stores one selectable food option with its count limits, price and allergens.
 */
package app.food2

data class DbFoodOption(
    val id: String,
    val optionsCategoryId: String,
    val title: String,
    val min: Int,
    val max: Int,
    val defaultCount: Int,
    val calories: Int,
    val size: String,
    val sizeUnit: String,
    val available: Boolean,
    val price: Int,
    val allergenIds: List<String>
) {
    /** Column names the relation queries match options by. */
    object DbOptionFilterId {
        /**
         * Equals the optionsCategoryId property name, so renaming that property means changing
         * this string too.
         */
        const val CATEGORY_ID = "optionsCategoryId"
    }
}
