package app.checkout.payment

/**
 * What the wallet-pay (Google Pay) request of GooglePayConfig allows: cards tokenized by the card
 * gateway, of the networks and authentication methods the gateway takes.
 */
object GooglePayConstants {
    val tokenizationParameters: Map<String, String> = mapOf("gateway" to "stripe")
    val allowedCardNetworks: List<String> = listOf("AMEX", "MASTERCARD", "VISA")
    val allowedAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
}
