/*
 * Holds a menu category's title, subtitle, enabled flag, merchant, business and ordering index.
 */
package app.menu

data class MenuCategory(
    val id: String,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val merchant: String,
    val business: String,
    val orderIndex: Int
)
