package app.model2

/** The perk type stored or sent under [name]; Unknown when none matches. */
fun PerkType.Companion.findTypeByName(name: String?): PerkType =
    PerkType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: PerkType.Unknown
