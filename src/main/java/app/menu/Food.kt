/*
 * Describes a menu item: its business, price, nutrition, photos, allergen and dietary ids, spice
 * and vegetarian levels, and the categories it is listed in.
 */
package app.menu

import app.model2.SizeUnit
import app.model2.SpicyLevel
import app.model2.Vegetarianism

/**
 * dietary is the only field with a default value, so callers can leave it out when building a
 * Food.
 */
data class Food(
    val id: String,
    val business: String,
    val name: String,
    val feeIds: List<Any>,
    val photo: String,
    val photoW150: String,
    val media: ArrayList<Any>,
    val options: List<Any>,
    val dietaryIds: List<Any>,
    val weight: Int,
    val ingredients: List<Any>,
    val price: Int,
    val description: String,
    val calories: Int,
    val availability: Boolean,
    val allergenIds: List<Any>,
    val size: Int,
    val sizeUnit: SizeUnit,
    val vegetarianism: Vegetarianism,
    val spicyLevel: SpicyLevel,
    val dietary: List<Any> = emptyList(),
    val optionCategories: List<Any>,
    val foodCategories: ArrayList<FoodCategory>,
)
