/*
 * A filter entry that groups child filter items under one id.
 */
package filter

public data class FilterFlowRow(
    override val id: String,
    val items: List<FilterItem>
) : FilterItem {
    override fun toString(): String = "UiFilterFlowRow(id=$id, items=$items)"
}
