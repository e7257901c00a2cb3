/*
 * Search event carrying the new text of the search query.
 */
package app.search.ui

data class SearchQueryChanged(val query: String) : SearchEvent
