package boostui

/** What the boost badge shows: loading, a running boost, or an inactive one. */
object BoostLoading

data class ActiveBoostUi(val title: String, val badge: String, val multiplier: String)

data class InactiveBoostUi(val multiplier: String, val label: String)
