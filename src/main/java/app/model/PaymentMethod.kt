package app.model

/** How an order was paid, as the order screen names where it was created from: none known, cash or card at a terminal, or online. */
enum class PaymentMethod { Na, Cash, Terminal, Online }
