package app.cart.ui

/** What a tap on an option row asks for (OptionItem sends Toggle). */
enum class LabeledFlag { Toggle }
