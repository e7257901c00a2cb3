package app.model2

import app.model.OrderType
import location.LatLng2

/** Whether the place has paused ordering (the select-menu view model's name for [Business.orderingPaused]). */
val Business.isPaused: Boolean get() = orderingPaused

/** The place's coordinates (lat, lng). */
val Business.location: LatLng2 get() = latLng

/** The place's delivery radius in kilometres. */
val BusinessSettings.deliveryRadius: Int get() = deliveryRadiusKms

/** The order functions the place offers, in the order eat in, pick up, delivery. */
val Business.orderFunctions: List<OrderType>
    get() = listOfNotNull(OrderType.EatIn.takeIf { orderFunEatIn }, OrderType.PickUp.takeIf { orderFunPickUp }, OrderType.Delivery.takeIf { orderFunDelivery })
