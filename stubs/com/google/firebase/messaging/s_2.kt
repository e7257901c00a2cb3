// Adapter for the short name under which the basket screen holds the app's order placement
// (order.OrderPlacement): A = its state, E(userId, businessId, contactless, people) = place.
package com.google.firebase.messaging

typealias s_2 = order.OrderPlacement

val s_2.A get() = state

suspend fun s_2.E(userId: String, businessId: String, contactless: Boolean, people: Long) = place(userId, businessId, contactless, people)
