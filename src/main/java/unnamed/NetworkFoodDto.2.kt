/*
 * Describes one food item as received from the network and decoded with kotlinx.serialization.
 * Only id and business are required. Every other property may be null, and a missing key falls
 * back to an empty string, an empty list, zero, 0.0 or false.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFoodDto(
    val id: String,
    val business: String,
    val name: String? = "",
    val feeIds: List<String>? = emptyList(),
    val photo: String? = "",
    val photoW150: String? = "",
    val media: List<NetworkMediaDto>? = emptyList(),
    val options: List<String>? = emptyList(),
    val dietaryIds: List<String>? = emptyList(),
    val weight: Int? = 0,
    val ingredients: List<String>? = emptyList(),
    val price: Double? = 0.0,
    val description: String? = "",
    val calories: Int? = 0,
    val availability: Boolean? = false,
    val allergenIds: List<String>? = emptyList(),
    val categories: List<NetworkFoodCategoryDto>? = emptyList(),
    val size: Int? = 0,
    val sizeUnit: String? = "",
    val vegetarianism: String? = "",
    val spicyLevel: String? = ""
)
