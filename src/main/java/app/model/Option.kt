/*
 * Option describes one choice inside an options category and serves two roles. For ItemInfo
 * display, its label is optionId, its description is name and its count is value. For the basket,
 * amount, optionId and optionsCategoryId are overrides of BasketItemOption.
 */
package app.model

import app.basket.model.BasketItemOption

data class Option(override val amount: Int, val value: Int, val type: String, val name: String, override val optionId: String, override val optionsCategoryId: String): ItemInfo(), BasketItemOption {

	override fun getLabel(): String {

		return optionId

	}

	override fun getDescription(): String {

		return name

	}

	/**
	 * Count is value, while the basket interface reads amount, so the two can differ for the same
	 * option.
	 */
	override fun getCount(): Int {

		return value

	}

	/**
	 * Hashes all six properties in a fixed order starting at type, so equal options always hash
	 * equally.
	 */
	override fun hashCode(): Int {

		var result = type.hashCode()
		result = result * 31 + name.hashCode()
		result = result * 31 + amount.hashCode()
		result = result * 31 + value.hashCode()
		result = result * 31 + optionId.hashCode()
		result = result * 31 + optionsCategoryId.hashCode()
		return result

	}

	override fun toString(): String {

		return "Option(type=$type, name=$name, amount=$amount, value=$value, optionId=$optionId, optionsCategoryId=$optionsCategoryId)"

	}

}
