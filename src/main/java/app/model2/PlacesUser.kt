/*
 * Immutable profile of one user, including type, contact details, country, marketing consent and
 * preferences.
 */
package app.model2

data class PlacesUser(
    val id: String,
    val email: String,
    val name: String,
    val avatar: String,
    val type: UserType,
    val phone: String,
    val createdAt: String,
    val country: String,
    val marketingAgreement: Boolean,
    val preferences: UserPreferences,
)
