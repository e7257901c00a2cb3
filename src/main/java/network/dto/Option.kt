/*
 * Serializable option that serves as both OptionBase and BasketItemOption, overriding amount,
 * optionId and optionsCategoryId.
 */
package network.dto

import app.basket.model.BasketItemOption
import kotlinx.serialization.Serializable

@Serializable
internal data class Option(
    val type: String,
    val name: String,
    override val amount: Int,
    val value: Int,
    override val optionId: String,
    override val optionsCategoryId: String
) : OptionBase(), BasketItemOption
