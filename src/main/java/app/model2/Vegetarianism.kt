package app.model2

/** Whether a dish is vegetarian or vegan; Na when not stated. */
enum class Vegetarianism { Na, Vegetarian, Vegan }
