/*
 * Holds optional business filter values (two flags, a name, three id lists and price values), all
 * null by default.
 */
package app.filters

data class BusinessFilters(
    val approved: Boolean? = null,
    val partner: Boolean? = null,
    val name: String? = null,
    val categoryIds: List<String>? = null,
    val serviceIds: List<String>? = null,
    val dietaryIds: List<String>? = null,
    val prices: List<Int>? = null,
)
