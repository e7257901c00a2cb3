package app.model2

/**
 * Generated equals compares all fields, including enabled and subscriptionTrialed.
 */
data class Merchant(
    val id: String,
    val name: String,
    val image: String,
    // Whether merchant is enabled or disabled
    val enabled: Boolean,
    val subscriptionTrialed: Boolean,
)
