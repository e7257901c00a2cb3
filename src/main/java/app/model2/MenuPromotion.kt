/*
 * Immutable record of a merchant's menu promotion, with its timestamps kept as raw strings.
 */
package app.model2

data class MenuPromotion(
    val id: String,
    val name: String,
    val merchantId: String,
    val businessId: String,
    val enabled: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val description: String,
)
