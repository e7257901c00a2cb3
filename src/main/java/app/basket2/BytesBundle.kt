package app.basket2

/** BasketService's state while the basket is being priced by the server. */
object BytesBundle
