package app.checkout.payment

/** The payment screen's progress icon: still going, paid, or failed. */
enum class CardOwner { InProgress, Success, Error }
