/*
 * Award is a data class shown through ItemInfo. Its label is awardId and its description is name.
 * Its count comes from value rather than amount.
 */
package app.model

data class Award(val amount: Int, val value: Int, val type: String, val awardId: String, val perkId: String, val name: String): ItemInfo() {

	override fun getLabel(): String {

		return awardId

	}

	override fun getDescription(): String {

		return name

	}

	/**
	 * Returns value, not amount, so any reader of the count sees value.
	 */
	override fun getCount(): Int {

		return value

	}

	/**
	 * Folds all six constructor properties with multiplier 31. This keeps it consistent with the
	 * equals generated from the same properties.
	 */
	override fun hashCode(): Int {

		var result = type.hashCode()
		result = result * 31 + awardId.hashCode()
		result = result * 31 + perkId.hashCode()
		result = result * 31 + amount.hashCode()
		result = result * 31 + name.hashCode()
		result = result * 31 + value.hashCode()
		return result

	}

	override fun toString(): String {

		return "Award(type=$type, awardId=$awardId, perkId=$perkId, amount=$amount, name=$name, value=$value)"

	}

}
