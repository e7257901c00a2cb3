package payment

/** Which payment gateway a business takes payments through; Na when it takes none. */
enum class PaymentProvider {
    Na,
    Stripe,
    Beldedor;

    companion object {
        /** The provider named by [value] (any case); an unknown name is Na. */
        @JvmStatic
        fun parse(value: String): PaymentProvider = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Na
    }
}
