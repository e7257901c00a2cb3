package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a price adjustment of a basket or order, as the API names it in `type`. */
@Serializable
enum class PromoType {
    @SerialName("option") Option,
    @SerialName("award") Award,
    @SerialName("custom") Custom
}
