package app.model2

/** The kind of a diet or allergy preference. */
enum class PreferenceType { Ingredient, Diet, Diets, Allergens }
