/*
 * Option adjustment that also implements BasketItemOption, so one decoded value serves both roles.
 */
package app.award

import app.basket.model.BasketItemOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, "OPTION" names this subtype, and optionsCategoryId maps to the
 * "optionListId" key.
 */
@Serializable
@SerialName("OPTION")
data class Option(
    val type: String,
    val name: String,
    override val amount: Int,
    val value: Int,
    override val optionId: String,
    @SerialName("optionListId")
    override val optionsCategoryId: String
) : BaseAdjustment(), BasketItemOption
