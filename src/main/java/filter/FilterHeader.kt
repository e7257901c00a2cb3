/*
 * A filter entry that holds a header name under an id.
 */
package filter

public data class FilterHeader(
    override val id: String,
    val name: String
) : FilterItem {
    override fun toString(): String = "UiFilterHeader(id=$id, name=$name)"
}
