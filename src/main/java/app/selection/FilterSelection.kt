package app.selection

/** What is selected on the map-and-list screen: a filter's key, or nothing. */
open class FilterSelection(val key: String) {
    override fun equals(other: Any?) = other is FilterSelection && other.key == key
    override fun hashCode() = key.hashCode()
}

/** Nothing selected. */
object NoSelection : FilterSelection("")
