/*
 * Holds a perk's nullable title, subtitle and stampImageUrl strings; PerkSerializer also allows
 * the whole object to be null.
 */
package app.basket.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult.Award.Perk.Visualisation")
data class Visualisation(
    val title: String?,
    val subtitle: String?,
    val stampImageUrl: String?
)
