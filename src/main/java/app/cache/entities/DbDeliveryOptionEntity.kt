package app.cache.entities

/** A delivery option, as the address details' foreign key (delivery_option_id) refers to it. */
data class DbDeliveryOptionEntity(val id: Int)
