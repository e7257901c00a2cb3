package app.model

/** How an order is served. The DAOs map the first three by ordinal. */
enum class OrderType { EatIn, PickUp, Delivery, Table;

    companion object {
        /** The type named by value ("eatIn", "PickUp" ...), case ignored; null for any other text. */
        fun parse(value: String?): OrderType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }

        fun fromValue(value: String?): OrderType? = parse(value)
    }
}
