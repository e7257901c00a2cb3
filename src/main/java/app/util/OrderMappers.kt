package app.util

import app.award.NetworkOrderDto
import app.award.NetworkOrderItemDto
import app.cache.entities.Award
import app.cache.entities.Fee
import app.cache.entities.Item
import app.cache.entities.Option
import app.cache.entities.DbOrderEntity
import app.cache.entities.DbTimeslotEntity
import app.model.Order
import app.model.OrderStatus
import app.model.OrderType
import app.model.Timeslot
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * The order as the backend sends it, in the form the orders table keeps. An order without an id,
 * or of a type or column this app doesn't know, gives null and is not stored.
 */
fun NetworkOrderDto.toDbOrderEntity(): DbOrderEntity? {
    val id = id ?: return null
    val type = OrderType.entries.firstOrNull { it.name == this.type } ?: return null
    val status = OrderStatus.entries.firstOrNull { it.name == column } ?: OrderStatus.Na
    val user = users.firstOrNull()
    return DbOrderEntity(
        id = id,
        userId = user?.userId ?: "",
        userName = user?.name ?: clientName ?: "",
        businessId = businessId ?: basket?.businessId ?: "",
        merchantId = merchantId ?: basket?.merchantId ?: "",
        orderNo = orderNo ?: 0,
        type = type,
        number = orderNo ?: 0,
        status = status,
        currencyCode = currencyCode ?: basket?.currencyCode ?: "",
        subtotal = subtotal ?: 0,
        total = total ?: 0,
        timeslot = timeslot?.let { t ->
            val start = t.start
            val end = t.end
            if (start != null && end != null) DbTimeslotEntity(start, end) else null
        },
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        items = items.map { it.toItem() },
        adjustments = adjustments,
        payments = payments,
        source = source ?: basket?.source ?: "",
        deliveryAddress = basket?.deliveryAddress ?: "",
        basketNotes = basket?.notes ?: "",
        phone = phone ?: "",
        email = email ?: "",
        comment = comment ?: "",
        deliveryNotes = deliveryNotes ?: "",
    )
}

/** An order line as the orders table keeps it (JsonCodec writes the table's items as Item). */
private fun NetworkOrderItemDto.toItem() = Item(
    itemId.orEmpty(), name.orEmpty(), fees.map { Fee(it.feeId, it.value) }, price ?: 0, amount ?: 0,
    adjustments.map { adjustment ->
        when (adjustment) {
            is app.award.Award -> Award(adjustment.type, adjustment.awardId, adjustment.perkId, adjustment.amount, adjustment.name, adjustment.value)
            is app.award.Option -> Option(adjustment.type, adjustment.name, adjustment.amount, adjustment.value, adjustment.optionId, adjustment.optionsCategoryId)
        }
    },
    adjustedPrice ?: 0,
)

/** An ISO date-time from the backend or the table, as local time; null when it can't be read. */
fun parseOrderTime(text: String): LocalDateTime? =
    runCatching { OffsetDateTime.parse(text).toLocalDateTime() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(text) }.getOrNull()

/** The stored order as the screens show it; the place's name and logo are not in the table. */
fun DbOrderEntity.toOrder(): Order {
    val slot = timeslot?.let { t ->
        val start = parseOrderTime(t.start)
        val end = parseOrderTime(t.end)
        if (start != null && end != null) Timeslot(start, end) else null
    }
    return Order(
        id, userName, number, type, status, businessId, merchantId, null, null, currencyCode,
        parseOrderTime(createdAt), total, subtotal, slot, ArrayList(), ArrayList(),
        ArrayList(payments.filterNotNull()), source, deliveryAddress, basketNotes, email, phone,
        comment, deliveryNotes,
    )
}
