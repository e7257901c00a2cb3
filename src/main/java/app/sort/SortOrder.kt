package app.sort

/**
 * The orders the places search can sort by. [value] is what the search request sends as sortBy.
 */
enum class SortOrder(val value: String) {
    Distance("DISTANCE"),
}
