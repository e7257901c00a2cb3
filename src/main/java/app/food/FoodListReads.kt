package app.food

import app.menu.Food
import media.VeggieType

/** The dish's vegetarian kind, from its stored vegetarianism (the same entries in the same order). */
val Food.veggieType: VeggieType get() = VeggieType.entries[vegetarianism.ordinal]

/** A hidden action button is drawn collapsed (no height). */
val ActionButtonState.collapsed: Boolean get() = isHidden

/** The button's text is drawn in the brand colour while it is enabled. */
val ActionButtonState.highlighted: Boolean get() = textEnabled
