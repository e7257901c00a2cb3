package app.order

import app.award.NetworkOrderDto
import app.cache.entities.DbOrderEntity
import app.model.Order
import app.model2.AddressDetailsEntity
import app.model2.AddressEntity
import app.model2.AddressForm
import app.util.toDbOrderEntity
import app.util.toOrder

// What OrderRepository reads under other names: the saved address details' fields, the order
// mappers.

internal val AddressDetailsEntity.line1: String get() = flatSuitFloor
internal val AddressDetailsEntity.line2: String get() = businessOrBuildingName
internal val AddressDetailsEntity.kind: AddressForm? get() = deliveryOption
internal val AddressDetailsEntity.extra: String get() = instructions

/** The saved location's id, which is its "latitude,longitude". */
internal val AddressDetailsEntity.coordinates: String get() = locationId

internal fun formatAddress(address: AddressEntity): String = address.fullAddressLine.joinToString(", ")

internal fun NetworkOrderDto.toDb(): DbOrderEntity? = toDbOrderEntity()

internal fun NetworkOrderDto?.toModel(): Order? = this?.toDbOrderEntity()?.toOrder()
