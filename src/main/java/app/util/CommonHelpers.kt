package app.util

import app.basket.model.BasketInfo
import app.basket.result.Adjustment
import app.basket.result.Award
import app.basket.result.Discount
import app.basket.result.Perk
import app.basket.result.Visualisation
import app.basket.result.BasketCalculationResult
import app.basket4.DbBasketEntity
import app.business.convert.ItemWithOptions
import app.model.OrderType
import app.network.bodies.BasketBody
import app.network.bodies.BasketBodyItemsInner
import app.network.bodies.BasketBodySingleItemOptionList
import app.network.bodies.BasketBodySingleItemOptionListOption
import app.network.bodies.BasketLatLng
import app.network.bodies.BasketRequestAward
import network.dto.BasketResponse

/** Builds the `basket` request from a basket and reads its reply (BasketRepository). */
object CommonHelpers {
    /** Each item with its options grouped by option list, in the order they were chosen. */
    fun groupItemsByType(items: List<ItemWithOptions>): List<BasketBodyItemsInner> = items.map { entry ->
        BasketBodyItemsInner(
            entry.item.itemId, entry.item.amount,
            entry.options.groupBy { it.optionsCategoryId }.map { (listId, options) ->
                BasketBodySingleItemOptionList(listId, options.map { BasketBodySingleItemOptionListOption(it.optionId, it.amount) })
            },
        )
    }

    /** The order type as the API spells it, the name the order replies carry back ("EatIn", "PickUp" ...). */
    fun wireName(type: OrderType): String = type.name

    /** The request for a stored basket: its items, the delivery place and address, the awards to spend, and its notes. */
    fun buildPaymentRequest(
        basket: DbBasketEntity,
        itemsByCategory: List<BasketBodyItemsInner>,
        paymentNonce: Pair<Double, Double>?,
        type: String?,
        payload: List<BasketRequestAward>?,
    ) = request(basket.orderFunction, basket.currencyCode, basket.merchantId, basket.basketId, itemsByCategory, paymentNonce, type, payload,
        listOf(basket.allergies, basket.cookingRequests).filter { it.isNotBlank() }.joinToString("\n"))

    /** The request for a basket that is not stored yet (it is only priced). */
    fun buildPaymentRequest(
        basket: BasketInfo,
        itemsByCategory: List<BasketBodyItemsInner>,
        paymentNonce: Pair<Double, Double>?,
        type: String?,
        payload: List<BasketRequestAward>?,
    ) = request(basket.orderFunction, basket.currencyCode, basket.merchantId, basket.businessId, itemsByCategory, paymentNonce, type, payload, "")

    private fun request(
        orderFunction: OrderType, currencyCode: String, merchantId: String, businessId: String, items: List<BasketBodyItemsInner>,
        deliveryLocation: Pair<Double, Double>?, deliveryAddress: String?, awards: List<BasketRequestAward>?, notes: String,
    ) = BasketBody(
        items = items, orderFun = wireName(orderFunction), currencyCode = currencyCode, merchantId = merchantId, businessId = businessId,
        awards = awards, deliveryLocation = deliveryLocation?.let { BasketLatLng(it.first, it.second) }, deliveryAddress = deliveryAddress, notes = notes,
    )

    /** The server's pricing of the basket of [businessId]; null when the reply had no body. */
    fun toInboxConfig(businessId: String, basket: BasketResponse?): BasketCalculationResult? = basket?.let { b ->
        BasketCalculationResult(
            b.currencyCode, businessId, b.subtotal, b.total,
            b.adjustments.map { Adjustment(it.type, it.feeType ?: "", it.name, it.description ?: "", it.value, it.inclusive ?: false) },
            b.availableAwards.map { a ->
                val p = a.perk
                val d = p?.discount
                Award(a.id, Perk(p?.id ?: "", p?.type ?: "", p?.name ?: "",
                    Discount(d?.redemption ?: 0, d?.maxRedemptionPerOrder, d?.currency ?: b.currencyCode, d?.max ?: 0, d?.min ?: 0),
                    p?.enabled ?: true, p?.visualisation?.let { Visualisation(it.title, it.subtitle, it.stampImageUrl) }), a.amount ?: 0)
            },
        )
    }
}
