package app.model2

/** Unit of a dish's size; Na when none is given. */
enum class SizeUnit { Na, Ml, G, Cm }
