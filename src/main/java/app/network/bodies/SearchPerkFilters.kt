/*
 * Filter object nested in SearchPerkBody, with a single required merchant key and a
 * plugin-generated serializer.
 */
package app.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.SearchPerkBody.Filters")
data class SearchPerkFilters(

    @SerialName(value = "merchant")
    val merchant: String

) {
    override fun toString(): String = "Filters(merchant=$merchant)"
}
