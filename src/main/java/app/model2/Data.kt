/*
 * Serializable record of five required strings, whose serial name is the fixed qualified name
 * given below rather than the Kotlin class name.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.common.entity.DynamicData.Data")
data class Data(
    val type: String,
    val code: String,
    val shortCode: String,
    val tableNo: String,
    val destination: String,
)
