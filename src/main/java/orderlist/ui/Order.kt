/*
 * Holds one order row's display-ready data, mostly preformatted strings and text resources, and
 * joins the order list as an item through its overridden item type.
 */
package orderlist.ui

import app.data.config.ResourceText
import app.data.config.UiText

data class Order(
    val id: String,
    val businessId: String,
    val title: String,
    val logoUrl: String,
    val typeUiText: ResourceText,
    val price: String,
    val details: UiText,
    val orderNo: String,
    override val listItemType: OrderListItemType,
    val statusText: ResourceText,
    val date: String,
) : OrderListItem
