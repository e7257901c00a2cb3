/*
 * Holds the enabled flag and click callbacks for a menu details filter; callbacks default to
 * no-ops.
 */
package app.food

data class MenuDetailsFilterEvents(
        val enabled: Boolean = true,
        val onSelectMenu: () -> Unit = {},
        val onSelectOrderFunction: () -> Unit = {})
