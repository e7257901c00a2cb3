/*
 * Groups the top bar's back, share and search callbacks, each defaulting to a no-op.
 */
package app.food

data class MenuDetailsTopBarEvents(val onBackPressed: () -> Unit = {},
                                   val onShareClicked: () -> Unit = {},
                                   val onSearchClicked: () -> Unit = {})
