/*
 * Holds a business's menu: enabled flag, order functions and LineCategory type.
 */
package app.menu

data class Menu(
    val id: String,
    val enabled: Boolean,
    val businessId: String,
    val name: String,
    val orderFunctions: ArrayList<Any>,
    val type: LineCategory
)
