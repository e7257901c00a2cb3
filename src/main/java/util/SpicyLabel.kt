package util

import app.model2.SpicyLevel

/** The food list's spicy chip text: one pepper a level, empty when the dish is not spicy. */
fun SpicyLevel.asLabel(): String = "\ud83c\udf36\ufe0f".repeat(ordinal)
