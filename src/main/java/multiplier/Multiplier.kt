package multiplier

/** A multiplier as shown to the user: 2.0 as "2", 1.5 as "1.5". */
fun formatMultiplier(multiplier: Double): String =
    if (multiplier % 1.0 == 0.0) multiplier.toLong().toString() else multiplier.toString()

/** The badge text of a running boost: its multiplier, with the prefix and suffix when given. */
fun boostBadge(multiplier: Double, prefix: String?, suffix: String?): String =
    (prefix ?: "") + formatMultiplier(multiplier) + "x" + (suffix ?: "")
