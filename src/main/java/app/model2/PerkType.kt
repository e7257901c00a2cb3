package app.model2

/** The kind of a loyalty perk; stored by name in the perks and cashback tables. */
enum class PerkType { AdHoc, StampCard, PseudoCurrency, Unknown; companion object }
