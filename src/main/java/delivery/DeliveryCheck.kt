package delivery

/** The answer of a delivery check (CateringService.checkDelivery) for one place and the user's location. */
sealed interface DeliveryCheck

/** The user's location lies within the place's delivery radius. */
data object Deliverable : DeliveryCheck

/** The user's location lies beyond the place's delivery radius. */
data object OutOfRange : DeliveryCheck

/** The user's location or the place's is not known, so delivery can't be offered. */
data object LocationUnknown : DeliveryCheck
