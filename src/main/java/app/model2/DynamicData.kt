/*
 * Serializable record; data defaults to null when absent, and the other strings are required.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class DynamicData(
    val data: Data? = null,
    val id: String,
    val merchant: String,
    val business: String,
    val name: String
)
