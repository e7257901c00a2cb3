/*
 * Holds one stored menu food item with its price, nutrition, media, options and category links.
 */
package app.food2

/**
 * Most list fields are nullable, so readers must handle null apart from an empty list;
 * foodCategories is the only required list.
 */
data class DbFoodEntity(
    val id: String,
    val business: String,
    val name: String,
    val feeIds: List<String>?,
    val photo: String,
    val photoW150: String,
    val media: List<String>?,
    val options: List<DbFoodOption>?,
    val dietaryIds: List<String>?,
    val weight: Int,
    val ingredients: List<String>?,
    val price: Int,
    val description: String,
    val calories: Int,
    val availability: Boolean,
    val allergenIds: List<String>?,
    val size: Int,
    val sizeUnit: String,
    val vegetarianism: String,
    val spicyLevel: String,
    val foodCategories: List<DbFoodCategory>
)
