/*
 * Serializable basket adjustment whose Kotlin field theValue is written under the JSON key value.
 */
package app.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketBodyAdjustment(

    val name: String,

    @SerialName("value")
    val theValue: Float,

    val description: String? = null
)
