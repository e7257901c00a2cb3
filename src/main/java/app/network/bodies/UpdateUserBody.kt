/*
 * Serializable user update body: home and work locations are integer lists and, with phone,
 * default to null; every other field must be supplied.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserBody(

    val homeLocation: List<Int>? = null,

    val workLocation: List<Int>? = null,

    val email: String,

    val phone: String? = null,

    val country: String,

    val avatar: String,

    val name: String,

    val preferences: UserPreferencesBody,

    val marketingAgreement: Boolean
)
