/*
 * Groups the selected menu id, the availability and open flags, and the selected bottom bar index.
 */
package app.menu3

data class UserActions(
    val selectedMenuId: String,
    val isMenuAvailable: Boolean,
    val isBusinessOpen: Boolean,
    val selectedBottomBarItemIndex: Int,
)
