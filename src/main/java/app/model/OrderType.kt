package app.model

/** How an order is served. The DAOs map the first three by ordinal. */
enum class OrderType { EatIn, PickUp, Delivery, Table;
    /** The name the backend gives this order function ("eatIn", "pickUp" ...). */
    val value: String get() = name.replaceFirstChar { it.lowercase() }


    companion object {
        /** The type named by value ("eatIn", "PickUp" ...), case ignored; null for any other text. */
        fun parse(value: String?): OrderType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }

        fun fromValue(value: String?): OrderType? = parse(value)

        /** Click and collect: picking up. */
        val Click_Collect: OrderType get() = PickUp
    }
}
