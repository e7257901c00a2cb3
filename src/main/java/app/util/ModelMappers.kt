package app.util

import app.cache.entities.EventEntity
import app.model2.Event
import app.model2.Review
import app.review.DbReviewView

/**
 * A stored review with its author as the app shows it. A timestamp that fails to parse becomes
 * null, and the rest of the model is still built (the compiled form stands in UiHelpers.kt).
 */
fun DbReviewView.toPaymentModel(): Review = Review(
    id = id,
    businessId = businessId,
    text = text,
    userName = userName,
    userAvatar = userAvatar,
    rating = rating,
    createdAt = runCatching { ri.d_2.a(createdAt) }.getOrNull(),
    updatedAt = runCatching { ri.d_2.a(updatedAt) }.getOrNull(),
)

/** A stored event as the app shows it; a start or end that fails to parse becomes null. */
fun EventEntity.toEvent(): Event = Event(
    id = id,
    businessId = businessId,
    title = title,
    description = description,
    from = runCatching { ri.d_2.a(from) }.getOrNull(),
    to = runCatching { ri.d_2.a(to) }.getOrNull(),
    price = price,
    mediaLinks = mediaLinks.orEmpty(),
    attendeeCount = attendeeCount,
)
