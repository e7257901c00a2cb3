package app.model2

/** How hot a dish is; Na when not stated. */
enum class SpicyLevel { Na, Mild, Medium, Hot }
