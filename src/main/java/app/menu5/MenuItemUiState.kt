/*
 * Holds one menu item's display fields, with a nullable selection flag.
 */
package app.menu5

data class MenuItemUiState(
    val id: String,
    val name: String,
    val time: String,
    val availability: Availability,
    val selected: Boolean?
)
