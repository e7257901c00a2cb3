/*
 * Pairs a business entity with the categories shown for it.
 */
package app.list.state

import business.ui.BusinessUiEntity

data class BusinessUiItem(
    val entity: BusinessUiEntity,
    val categories: List<CategoryUiItem>
)
