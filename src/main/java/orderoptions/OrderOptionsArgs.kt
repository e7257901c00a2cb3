/*
 * Reads the order-options navigation arguments from a SavedStateHandle once, at construction,
 * URL-decoding each string.
 */
package orderoptions

import androidx.lifecycle.SavedStateHandle
import app.menu.items.OrderMode
import app.model.OrderType
import encoding.urlDecode
import java.net.URLDecoder

class OrderOptionsArgs(savedStateHandle: SavedStateHandle) {
    val businessId: String = savedStateHandle.get<String>("extra-business-id").urlDecode()

    /**
     * menuId stays null when absent; otherwise it is decoded as UTF-8.
     */
    val menuId: String? = savedStateHandle.get<String>("arg-menu-id")
        ?.run { URLDecoder.decode(this, Charsets.UTF_8.name()) }

    /**
     * valueOf throws if the decoded text matches no OrderMode constant.
     */
    val mode: OrderMode = OrderMode.valueOf(savedStateHandle.get<String>("extra-mode").urlDecode())

    /**
     * Order types that parse to null fall back to PickUp.
     */
    val orderType: OrderType = OrderType.parse(savedStateHandle.get<String>("arg-order-fun").urlDecode()) ?:
        OrderType.PickUp
}
