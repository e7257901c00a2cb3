/*
 * A food item decoded with kotlinx.serialization, reading the JSON key "_id" into id. Only id and
 * business must be present; every other field is nullable and takes an empty string, empty list,
 * zero or false when its key is missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings an explicit JSON null stays null instead of taking the default, so
 * readers must handle both.
 */
@Serializable
data class NetworkFoodDto(
    @SerialName("_id")
    val id: String,

    val business: String,
    val name: String? = "",
    val feeIds: List<String>? = emptyList(),

    val photo: String? = "",
    val photoW150: String? = "",

    val media: List<String>? = emptyList(),
    val options: List<String>? = emptyList(),
    val dietaryIds: List<String>? = emptyList(),

    val weight: Int? = 0,
    val ingredients: List<String>? = emptyList(),
    val price: Double? = 0.0,
    val description: String? = "",
    val calories: Int? = 0,
    val availability: Boolean? = false,
    val allergenIds: List<String>? = emptyList(),

    val categories: List<String>? = emptyList(),

    val size: Int? = 0,
    val sizeUnit: String? = "",

    val vegetarianism: String? = "",
    val spicyLevel: String? = ""
)
