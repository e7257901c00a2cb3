/*
 * Reads the business details navigation arguments from a SavedStateHandle at construction and
 * URL-decodes each string. The business and merchant ids are kept as decoded. The sid value is
 * parsed but not stored. When OrderType.fromValue yields null for order_fun, OrderType.EatIn is
 * used.
 */
package app.business.details

import androidx.lifecycle.SavedStateHandle
import app.model.OrderType
import encoding.UrlCodec as ComposeUtils

class BusinessDetailsArgs(savedStateHandle: SavedStateHandle) {
  @JvmField
  val businessId: String

  @JvmField
  val merchantId: String

  @JvmField
  val orderFun: OrderType

  init {
    this.businessId = ComposeUtils.urlDecode(savedStateHandle.get<String>("business_id"))
    this.merchantId = ComposeUtils.urlDecode(savedStateHandle.get<String>("merchant_id"))
    // "sid" must be a number but is not kept
    Integer.parseInt(ComposeUtils.urlDecode(savedStateHandle.get<String>("sid")))
    val orderType = OrderType.fromValue(ComposeUtils.urlDecode(savedStateHandle.get<String>("order_fun")))

    this.orderFun = orderType ?: OrderType.EatIn
  }
}
