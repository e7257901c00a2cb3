/*
 * Bundles a menu with its optional availability and a flag for whether the business is active.
 */
package app.menu

data class MenuData(
    val menu: Menu,
    val availability: MenuAvailability?,
    val businessIsActive: Boolean
)
