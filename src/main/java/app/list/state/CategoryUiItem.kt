/*
 * Category display data: id, optional emoji and short name.
 */
package app.list.state

data class CategoryUiItem(
    val id: String,
    val emoji: String?,
    val shortName: String
)
