/*
 * Search event carrying the chosen item, typed only as Any.
 */
package app.search.ui

data class OnItemSelected(val item: Any) : SearchEvent
